/*
 * Binds the patient-condition screen's views into its activity by resource id and attaches click
 * listeners to nine of them. bind is meant to run once, right after the activity's layout is set,
 * because each required lookup needs the view to be in the source. unbind then releases only the
 * view fields that bind filled. The listeners stay on the views.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * The type parameter accepts the activity or any subclass, so a subclass still gets the
 * package-level fields of PatientConditionActivity filled.
 */
public class PatientConditionActivity$$ViewBinder<T extends PatientConditionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.Finder finds views by id in source and throws if a required one is missing or has
   * the wrong type. The quoted description string becomes part of that error message, so it names
   * the field or method that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a castView. The first catches a missing id and the second a view
    // whose class does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Here the description names both the field and a method, because this id is both stored and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // Each numbered listener is built with this binder and the target. Listeners 1 to 9 are set in
    // the same order as the ids listed here.
    view.setOnClickListener(new ConditionViewClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.tv_age_and_type, "field 'tvAgeAndType'");
    target.tvAgeAndType = finder.castView(view, R.id.tv_age_and_type, "field 'tvAgeAndType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_glucose_high_times, "field 'tvGlucoseHighTimes'");
    target.tvGlucoseHighTimes = finder.castView(view, R.id.tv_glucose_high_times, "field 'tvGlucoseHighTimes'");
    view = finder.findRequiredView(source, R.id.tv_glucose_normal_times, "field 'tvGlucoseNormalTimes'");
    target.tvGlucoseNormalTimes = finder.castView(view, R.id.tv_glucose_normal_times, "field 'tvGlucoseNormalTimes'");
    view = finder.findRequiredView(source, R.id.tv_glucose_low_times, "field 'tvGlucoseLowTimes'");
    target.tvGlucoseLowTimes = finder.castView(view, R.id.tv_glucose_low_times, "field 'tvGlucoseLowTimes'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new ConditionViewClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.linear_more_gorup, "field 'linearMoreGorup'");
    target.linearMoreGorup = finder.castView(view, R.id.linear_more_gorup, "field 'linearMoreGorup'");
    // From here on the ids have no matching field. The view is only looked up so a listener can be
    // attached, and nothing keeps a reference to it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.relative_patient_infomation, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.lieanr_service_condition, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.lieanr_control_glu_record, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.ll_service_sit, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener8(this, target));
    view = finder.findRequiredView(source, R.id.ll_blood_glu, "method 'onViewClicked'");
    view.setOnClickListener(new ConditionViewClickListener9(this, target));
  }

  /**
   * Sets back to null the thirteen fields filled in bind, in the same order. The click listeners
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.ivIcon = null;
    target.ivRight = null;
    target.tvAgeAndType = null;
    target.tvType = null;
    target.ivSex = null;
    target.tvGlucoseHighTimes = null;
    target.tvGlucoseNormalTimes = null;
    target.tvGlucoseLowTimes = null;
    target.mLayout = null;
    target.btnSend = null;
    target.listview = null;
    target.linearMoreGorup = null;
  }
}
