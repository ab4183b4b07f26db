/*
 * Connects MoreFriendsActivity's back arrow, title and result list to their fields by resource id,
 * and nulls all three in unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

public class MoreFriendsActivity$$ViewBinder<T extends MoreFriendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so the layout
   * must contain iv_left, tv_center and recyclerview_attention.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mIvLeft = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.iv_left, "field 'mIvLeft'"), com.telnolio.glycuresisserviceclient.R.id.iv_left, "field 'mIvLeft'");
    target.mTvCenter = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.tv_center, "field 'mTvCenter'"), com.telnolio.glycuresisserviceclient.R.id.tv_center, "field 'mTvCenter'");
    target.mEasyRecyclerView = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.recyclerview_attention, "field 'mEasyRecyclerView'"), com.telnolio.glycuresisserviceclient.R.id.recyclerview_attention, "field 'mEasyRecyclerView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mEasyRecyclerView = null;
  }
}
