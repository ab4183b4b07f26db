/*
 * Connects ByAttentionActivity's three view fields to its layout and releases them. bind looks up
 * each id in the source view, lets the finder fail when a view is missing (the quoted field name
 * goes into that error), and casts the view into the matching field; unbind sets the same fields
 * back to null so the activity keeps no views after unbinding.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ByAttentionActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.s_social.ByAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
    target.mRecyclerviewAttention = finder.castView(view, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mRecyclerviewAttention = null;
  }
}
