/*
 * Butter Knife binder for AttentionActivity: bind looks up four views by id in the source and
 * stores each in the matching field of the activity, and unbind sets those fields back to null.
 * The quoted field names appear in Butter Knife's error message when a required view is missing or
 * has the wrong type.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these ids must exist
    // in activity_attention.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
    target.mRecyclerviewAttention = finder.castView(view, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind filled.
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mTvCenter = null;
    target.mRecyclerviewAttention = null;
  }
}
