/*
 * Wires the views of SearchSocialActivity's layout into its fields and releases them again. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on target.
 * unbind sets the same fifteen fields back to null. Every lookup is required, so bind can only run
 * once the layout is in place, which SearchSocialActivity does by calling ButterKnife.bind(this)
 * right after setContentView.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SearchSocialActivity$$ViewBinder<T extends SearchSocialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field follows one pattern. findRequiredView fails with an error naming the quoted field
   * if the id is absent from source, and castView does the same if the view is not of the field's
   * type. A layout change that drops or retypes a view therefore shows up here rather than as a
   * null later on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchview, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.linear_top, "field 'mLinearTop'");
    target.mLinearTop = finder.castView(view, R.id.linear_top, "field 'mLinearTop'");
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
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.linear_result_mode, "field 'mLinearResultMode'");
    target.mLinearResultMode = finder.castView(view, R.id.linear_result_mode, "field 'mLinearResultMode'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyHistory'");
    target.emptyHistory = finder.castView(view, R.id.empty_view, "field 'emptyHistory'");
    // toTopView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.to_top, "field 'toTopView'");
    target.toTopView = view;
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tag_group'");
    target.tag_group = finder.castView(view, R.id.tag_group, "field 'tag_group'");
  }

  /**
   * Dropping every reference lets the views go with the activity's layout; the fields stay
   * unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mSearchView = null;
    target.mIvDelete = null;
    target.mBtnSearch = null;
    target.mLinearTop = null;
    target.mLvHistory = null;
    target.mBtnClearHistory = null;
    target.mLinearHistory = null;
    target.mLinearSearchMode = null;
    target.mLvResult = null;
    target.mTvEmpty = null;
    target.mLinearResultMode = null;
    target.emptyHistory = null;
    target.toTopView = null;
    target.tag_group = null;
  }
}
