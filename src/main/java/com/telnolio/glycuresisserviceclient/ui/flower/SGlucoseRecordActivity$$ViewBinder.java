/*
 * Connects SGlucoseRecordActivity's nine view fields (the back icon, title and seven health-record
 * text views) to views with matching ids in a given source, and wires the back icon's click
 * handler. bind looks up each required view and casts it to the field's declared type, failing at
 * bind time if an id is missing or the type does not match. It also gives the iv_left view a
 * listener that forwards clicks to the target's onViewClicked. unbind nulls every field; the
 * listener stays attached to the view itself. The activity reaches this class through
 * ButterKnife.bind in onCreate.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnolio.glycuresisserviceclient.R;

public class SGlucoseRecordActivity$$ViewBinder<T extends SGlucoseRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click binding, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_glucose_type, "field 'tvGlucoseType'");
    target.tvGlucoseType = finder.castView(view, R.id.tv_glucose_type, "field 'tvGlucoseType'");
    view = finder.findRequiredView(source, R.id.tv_definite_diagnosis, "field 'tvDefiniteDiagnosis'");
    target.tvDefiniteDiagnosis = finder.castView(view, R.id.tv_definite_diagnosis, "field 'tvDefiniteDiagnosis'");
    view = finder.findRequiredView(source, R.id.tv_treatment, "field 'tvTreatment'");
    target.tvTreatment = finder.castView(view, R.id.tv_treatment, "field 'tvTreatment'");
    view = finder.findRequiredView(source, R.id.tv_near_blood_pressure, "field 'tvNearBloodPressure'");
    target.tvNearBloodPressure = finder.castView(view, R.id.tv_near_blood_pressure, "field 'tvNearBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_other_disease, "field 'tvOtherDisease'");
    target.tvOtherDisease = finder.castView(view, R.id.tv_other_disease, "field 'tvOtherDisease'");
    view = finder.findRequiredView(source, R.id.tv_is_somke, "field 'tvIsSomke'");
    target.tvIsSomke = finder.castView(view, R.id.tv_is_somke, "field 'tvIsSomke'");
    view = finder.findRequiredView(source, R.id.tv_is_drink, "field 'tvIsDrink'");
    target.tvIsDrink = finder.castView(view, R.id.tv_is_drink, "field 'tvIsDrink'");
  }

  /**
   * Nulls the same nine fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvCenter = null;
    target.tvGlucoseType = null;
    target.tvDefiniteDiagnosis = null;
    target.tvTreatment = null;
    target.tvNearBloodPressure = null;
    target.tvOtherDisease = null;
    target.tvIsSomke = null;
    target.tvIsDrink = null;
  }
}
