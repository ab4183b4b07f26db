/*
 * Finds the glucose history fragment's list, refresh layout and empty-state container in the
 * source view, and clears those three fields again on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class HistoryGlucoseFragment$$ViewBinder<T extends HistoryGlucoseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or mistyped view stops binding with an error that quotes the target field's name.
    view = finder.findRequiredView(source, R.id.lv_glucose, "field 'mLvGlucose'");
    target.mLvGlucose = finder.castView(view, R.id.lv_glucose, "field 'mLvGlucose'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
    target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on the old view tree.
    target.mLvGlucose = null;
    target.mRefreshLayout = null;
    target.mLinearEmpty = null;
  }
}
