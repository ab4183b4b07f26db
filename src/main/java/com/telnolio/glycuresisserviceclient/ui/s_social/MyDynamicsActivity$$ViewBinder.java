/*
 * Copies seven views from a MyDynamicsActivity layout into the activity's matching fields, and
 * clears those fields again. bind finds each view by its id through the Finder, which requires the
 * view to exist and uses the quoted field name in its message. It then casts the view to the
 * field's declared type. unbind sets the same seven fields back to null.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class MyDynamicsActivity$$ViewBinder<T extends MyDynamicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mHzlv = finder.castView((View) finder.findRequiredView(source, R.id.hzlv, "field 'mHzlv'"), R.id.hzlv, "field 'mHzlv'");
    target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
    target.mRlHeadIm = finder.castView((View) finder.findRequiredView(source, R.id.rl_head_im, "field 'mRlHeadIm'"), R.id.rl_head_im, "field 'mRlHeadIm'");
    target.mIvCancel = finder.castView((View) finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel'"), R.id.iv_cancel, "field 'mIvCancel'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRlHead = finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mPbRefresh = finder.castView((View) finder.findRequiredView(source, R.id.pb_refresh, "field 'mPbRefresh'"), R.id.pb_refresh, "field 'mPbRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mHzlv = null;
    target.mIvLeft = null;
    target.mRlHeadIm = null;
    target.mIvCancel = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mPbRefresh = null;
  }
}
