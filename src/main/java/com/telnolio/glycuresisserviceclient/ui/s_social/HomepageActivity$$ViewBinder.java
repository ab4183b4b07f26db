/*
 * Attaches the six views of HomepageActivity's layout to its annotated fields and clears them
 * again. bind looks each one up by resource id in the source and casts it to the field's type.
 * unbind sets every field back to null, so the views are no longer referenced after the target is
 * torn down.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

public class HomepageActivity$$ViewBinder<T extends HomepageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife fails with the quoted field description if an id is
   * absent or the view has the wrong type. A layout missing any of these ids stops binding at that
   * field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mHzlv = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.hzlv, "field 'mHzlv'"), com.telnolio.glycuresisserviceclient.R.id.hzlv, "field 'mHzlv'");
    target.mIvLeft = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.iv_left, "field 'mIvLeft'"), com.telnolio.glycuresisserviceclient.R.id.iv_left, "field 'mIvLeft'");
    target.mIvCancel = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.iv_cancel, "field 'mIvCancel'"), com.telnolio.glycuresisserviceclient.R.id.iv_cancel, "field 'mIvCancel'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.tv_title, "field 'mTvTitle'"), com.telnolio.glycuresisserviceclient.R.id.tv_title, "field 'mTvTitle'");
    target.mRlHead = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.rl_head, "field 'mRlHead'"), com.telnolio.glycuresisserviceclient.R.id.rl_head, "field 'mRlHead'");
    target.mPbRefresh = finder.castView((View) finder.findRequiredView(source, com.telnolio.glycuresisserviceclient.R.id.pb_refresh, "field 'mPbRefresh'"), com.telnolio.glycuresisserviceclient.R.id.pb_refresh, "field 'mPbRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mHzlv = null;
    target.mIvLeft = null;
    target.mIvCancel = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mPbRefresh = null;
  }
}
