/*
 * Connects SelectReminderActivity's three header views to the layout: bind looks up each id in the
 * source, casts it to the field's type and stores it, and unbind nulls those fields.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SelectReminderActivity$$ViewBinder<T extends SelectReminderActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and throws with the quoted field name when the id is missing, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvLeft = null;
  }
}
