/*
 * Assigns the service situation screen's back image, title, recycler view and label by id, and
 * nulls all four on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ServiceSitActivity$$ViewBinder<T extends ServiceSitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the description text; no click listener is set
    // here, since the activity registers its own.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'mRlService'");
    target.mRlService = finder.castView(view, R.id.rl_service, "field 'mRlService'");
    view = finder.findRequiredView(source, R.id.tv_img_service, "field 'tv_img_service'");
    target.tv_img_service = finder.castView(view, R.id.tv_img_service, "field 'tv_img_service'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch these fields; any view added to bind needs clearing
    // here too.
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mRlService = null;
    target.tv_img_service = null;
  }
}
