/*
 * ButterKnife binder for the sport history fragment: bind looks up the list, the refresh layout
 * and the empty-state container in the inflated view and assigns them, cast, to the target's
 * fields, failing if any id is missing. unbind nulls the three fields.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class HistorySportFragment$$ViewBinder<T extends HistorySportFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_glucose, "field 'mLvGlucose'");
        target.mLvGlucose = finder.castView(view, R.id.lv_glucose, "field 'mLvGlucose'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
        target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
      }

 /**
  * Reached through ButterKnife.unbind in onDestroyView.
  */
 public void unbind(T target) {
    target.mLvGlucose = null;
    target.mRefreshLayout = null;
    target.mLinearEmpty = null;
      }
}
