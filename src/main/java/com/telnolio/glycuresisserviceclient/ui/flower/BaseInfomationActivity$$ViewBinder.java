/*
 * Binds BaseInfomationActivity's layout views into its fields and clears them again. bind looks up
 * each required view in source by id, casts it to the field's type and assigns it to target, then
 * attaches a click listener to the back icon. unbind nulls the same eight fields so the activity
 * stops holding them.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class BaseInfomationActivity$$ViewBinder<T extends BaseInfomationActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is missing from source, so a layout lacking any of
		// these views fails at bind time instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
		target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
		target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
		view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
		target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
		view = finder.findRequiredView(source, R.id.tv_body_height, "field 'tvBodyHeight'");
		target.tvBodyHeight = finder.castView(view, R.id.tv_body_height, "field 'tvBodyHeight'");
		view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'tvBodyWeight'");
		target.tvBodyWeight = finder.castView(view, R.id.tv_body_weight, "field 'tvBodyWeight'");
		view = finder.findRequiredView(source, R.id.tv_bmi, "field 'tvBmi'");
		target.tvBmi = finder.castView(view, R.id.tv_bmi, "field 'tvBmi'");
		view = finder.findRequiredView(source, R.id.tv_labour_intensity, "field 'tvLabourIntensity'");
		target.tvLabourIntensity = finder.castView(view, R.id.tv_labour_intensity, "field 'tvLabourIntensity'");
		// The back icon is looked up only to attach a listener, so it has no field and unbind has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
		view.setOnClickListener(
			new BaseInfomationClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.tvCenter = null;
		target.tvName = null;
		target.tvSex = null;
		target.tvBirthday = null;
		target.tvBodyHeight = null;
		target.tvBodyWeight = null;
		target.tvBmi = null;
		target.tvLabourIntensity = null;
	}
}
