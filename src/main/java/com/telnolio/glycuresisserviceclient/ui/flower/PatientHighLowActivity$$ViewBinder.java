/*
 * Binds four views of the high/low patient list screen into fields by id and clears them again in
 * unbind. No click listeners are attached here; the activity sets its own in bindListeners.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class PatientHighLowActivity$$ViewBinder<T extends PatientHighLowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if its id is missing or the view has the wrong type for its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_patient, "field 'mTvPatient'");
    target.mTvPatient = finder.castView(view, R.id.tv_patient, "field 'mTvPatient'");
    view = finder.findRequiredView(source, R.id.relative_topbar, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.relative_topbar, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
    target.mRecyclerviewAttention = finder.castView(view, R.id.recyclerview_attention, "field 'mRecyclerviewAttention'");
  }

  /**
   * Sets the same four fields back to null.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvPatient = null;
    target.mRelativeLayout = null;
    target.mRecyclerviewAttention = null;
  }
}
