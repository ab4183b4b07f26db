/*
 * Copies the article page's views into the activity's fields and clears them again. bind looks up
 * each of the four ids in source, casts the view to the field's type and assigns it. unbind sets
 * the same four fields back to null.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // layout must contain all four views.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.ProgressBar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.webView = null;
    target.mProgressBar = null;
  }
}
