package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Connects ControlGlucoseRankingActivity's title arrow, title text and ranking list to their
 * layout ids, and the finder fails with the quoted field name when a view is missing. unbind nulls
 * the same three fields so no views stay referenced after unbinding.
 */
public class ControlGlucoseRankingActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.s_social.ControlGlucoseRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.rv_ranking, "field 'mRvRanking'");
    target.mRvRanking = finder.castView(view, R.id.rv_ranking, "field 'mRvRanking'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mRvRanking = null;
  }
}
