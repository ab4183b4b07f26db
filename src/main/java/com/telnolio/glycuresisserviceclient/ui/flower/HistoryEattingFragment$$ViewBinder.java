/*
 * Fills the eating history fragment's food list, refresh layout and empty-state container from the
 * source view, and sets those three fields back to null on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class HistoryEattingFragment$$ViewBinder<T extends HistoryEattingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the source, or of the wrong type, stops binding with an error that names
    // the quoted field.
    view = finder.findRequiredView(source, R.id.lv_food, "field 'mLvFood'");
    target.mLvFood = finder.castView(view, R.id.lv_food, "field 'mLvFood'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
    target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment must not use the cleared views until they are bound again.
    target.mLvFood = null;
    target.mRefreshLayout = null;
    target.mLinearEmpty = null;
  }
}
