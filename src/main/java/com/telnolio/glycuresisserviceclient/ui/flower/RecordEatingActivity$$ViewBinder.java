/*
 * Connects RecordEatingActivity's six view fields (the back icon, title, calorie text, the date
 * and meal-type rows, and the food list) to the views with matching ids in a given source, and
 * releases them. bind looks up each required view by id and casts it to the field's declared type,
 * so a missing id or a mismatched type fails when ButterKnife.bind runs in the activity's
 * onCreate. unbind nulls every field so the activity stops holding those views.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;

public class RecordEatingActivity$$ViewBinder<T extends RecordEatingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description only names the field in the error raised when its id is missing from
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.tv_glucose_count, "field 'mTvGlucoseCount'");
    target.mTvGlucoseCount = finder.castView(view, R.id.tv_glucose_count, "field 'mTvGlucoseCount'");
    view = finder.findRequiredView(source, R.id.relative_eating_date, "field 'relative_eating_date'");
    target.relative_eating_date = finder.castView(view, R.id.relative_eating_date, "field 'relative_eating_date'");
    view = finder.findRequiredView(source, R.id.relative_eating_type, "field 'relative_eating_type'");
    target.relative_eating_type = finder.castView(view, R.id.relative_eating_type, "field 'relative_eating_type'");
    view = finder.findRequiredView(source, R.id.lv_aready_food, "field 'mLvAreadyFood'");
    target.mLvAreadyFood = finder.castView(view, R.id.lv_aready_food, "field 'mLvAreadyFood'");
  }

  /**
   * Nulls the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mTvGlucoseCount = null;
    target.relative_eating_date = null;
    target.relative_eating_type = null;
    target.mLvAreadyFood = null;
  }
}
