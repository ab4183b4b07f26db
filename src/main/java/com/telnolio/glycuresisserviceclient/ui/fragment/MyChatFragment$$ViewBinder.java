/*
 * Binds MyChatFragment's view field: bind finds frame_container, casts it and assigns
 * mFrameContainer; unbind clears it.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

public class MyChatFragment$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.fragment.MyChatFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this view fails with the field's description.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
  }

  @Override public void unbind(T target) {
    target.mFrameContainer = null;
  }
}
