/*
 * Copies four views from a NewFriendActivity layout into the activity's matching fields, and
 * clears them again. bind requires each id to be present and casts each view to its field's type;
 * unbind sets the same four fields to null.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
    target.mTvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
    target.mRecyclerviewAttention = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'"), R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mTvCenter = null;
    target.mRecyclerviewAttention = null;
  }
}
