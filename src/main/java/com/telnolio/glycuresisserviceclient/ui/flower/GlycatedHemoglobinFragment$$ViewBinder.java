/*
 * Finds the three views the glycated hemoglobin fragment uses in the given source view, assigns
 * them to its fields, and sets those fields back to null on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class GlycatedHemoglobinFragment$$ViewBinder<T extends GlycatedHemoglobinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if no view has this id,
    // and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_glucose, "field 'mLvGlucose'");
    target.mLvGlucose = finder.castView(view, R.id.lv_glucose, "field 'mLvGlucose'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
    target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the old views be released once the fragment's view is gone.
    target.mLvGlucose = null;
    target.mRefreshLayout = null;
    target.mLinearEmpty = null;
  }
}
