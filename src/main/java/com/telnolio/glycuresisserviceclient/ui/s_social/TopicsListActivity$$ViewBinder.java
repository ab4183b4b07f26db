/*
 * ButterKnife binder for TopicsListActivity. bind fetches the left icon, the right text, the
 * center title and the topic EasyRecyclerView from the source by id, and casts each into the
 * matching target field; every lookup is required. unbind sets all four fields back to null.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class TopicsListActivity$$ViewBinder<T extends TopicsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.recyclerview_toplic, "field 'mRecyclerviewToplic'");
    target.mRecyclerviewToplic = finder.castView(view, R.id.recyclerview_toplic, "field 'mRecyclerviewToplic'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mTvCenter = null;
    target.mRecyclerviewToplic = null;
  }
}
