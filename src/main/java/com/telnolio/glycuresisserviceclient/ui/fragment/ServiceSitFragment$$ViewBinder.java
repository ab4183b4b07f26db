/*
 * Binds ServiceSitFragment's two view fields: bind finds rl_service and tv_img_service, casts them
 * and assigns mRlService and mTvImgService, and unbind nulls both. Each lookup is required, so a
 * layout missing either view fails with that field's description.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

public class ServiceSitFragment$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.fragment.ServiceSitFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_service, "field 'mRlService'");
    target.mRlService = finder.castView(view, R.id.rl_service, "field 'mRlService'");
    view = finder.findRequiredView(source, R.id.tv_img_service, "field 'mTvImgService'");
    target.mTvImgService = finder.castView(view, R.id.tv_img_service, "field 'mTvImgService'");
  }

  @Override public void unbind(T target) {
    target.mRlService = null;
    target.mTvImgService = null;
  }
}
