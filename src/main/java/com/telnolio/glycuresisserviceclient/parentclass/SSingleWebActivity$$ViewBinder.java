/*
 * Looks up the activity's four views in source, stores them in the activity's fields and attaches
 * click listeners to the two icons. unbind clears the same four fields.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SSingleWebActivity$$ViewBinder<T extends SSingleWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, so the layout must contain iv_left,
    // iv_right, tv_center and webView.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The listener goes on the same view object that was just stored in ivLeft.
    view.setOnClickListener(new LeftBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new RightBackClickListener(this, target));
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared, so the target must not use these views after unbind.
    target.ivLeft = null;
    target.ivRight = null;
    target.tvCenter = null;
    target.webView = null;
  }
}
