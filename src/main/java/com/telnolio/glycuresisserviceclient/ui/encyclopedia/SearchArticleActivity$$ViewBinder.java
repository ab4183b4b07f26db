/*
 * Fills SearchArticleActivity's view fields from its layout and clears them again. bind resolves
 * fourteen ids against source in turn, casting each view to the type of its field and assigning it
 * directly. unbind nulls the same fourteen fields, after which the activity must not use them.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SearchArticleActivity$$ViewBinder<T extends SearchArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing, so every one
    // of these views must be present in the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'mSearchview'");
    target.mSearchview = finder.castView(view, R.id.searchview, "field 'mSearchview'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    // The view is cast to the type mBtnSearch declares, a TextView, so any TextView subclass in
    // the layout, a Button included, satisfies it.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.linear_top, "field 'mLinearTop'");
    target.mLinearTop = finder.castView(view, R.id.linear_top, "field 'mLinearTop'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = finder.castView(view, R.id.tag_group, "field 'mTagGroup'");
    view = finder.findRequiredView(source, R.id.linear_hot_search, "field 'mLinearHotSearch'");
    target.mLinearHotSearch = finder.castView(view, R.id.linear_hot_search, "field 'mLinearHotSearch'");
    // The history and result lists are bound here like the other views. The activity's
    // initAdapters attaches adapters to them and needs these fields already set.
    view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
    target.mLvHistory = finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
    view = finder.findRequiredView(source, R.id.btn_clear_history, "field 'mBtnClearHistory'");
    target.mBtnClearHistory = finder.castView(view, R.id.btn_clear_history, "field 'mBtnClearHistory'");
    view = finder.findRequiredView(source, R.id.linear_history, "field 'mLinearHistory'");
    target.mLinearHistory = finder.castView(view, R.id.linear_history, "field 'mLinearHistory'");
    view = finder.findRequiredView(source, R.id.linear_search_mode, "field 'mLinearSearchMode'");
    target.mLinearSearchMode = finder.castView(view, R.id.linear_search_mode, "field 'mLinearSearchMode'");
    view = finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mLvResult = finder.castView(view, R.id.lv_result, "field 'mLvResult'");
    // tv_empty is later registered as the empty view of the result list, so it must be bound
    // before initAdapters runs.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.linear_result_mode, "field 'mLinearResultMode'");
    target.mLinearResultMode = finder.castView(view, R.id.linear_result_mode, "field 'mLinearResultMode'");
  }

  /**
   * Clears the fields in the same order bind set them; any field left set would keep its view
   * referenced from the activity.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mSearchview = null;
    target.mIvDelete = null;
    target.mBtnSearch = null;
    target.mLinearTop = null;
    target.mTagGroup = null;
    target.mLinearHotSearch = null;
    target.mLvHistory = null;
    target.mBtnClearHistory = null;
    target.mLinearHistory = null;
    target.mLinearSearchMode = null;
    target.mLvResult = null;
    target.mTvEmpty = null;
    target.mLinearResultMode = null;
  }
}
