/*
 * Connects the glucose-records screen's ten layout views to the activity's fields. bind looks up
 * each id in the source, casts the view to the field's type and assigns it. unbind sets the same
 * ten fields back to null. The activity's ButterKnife.bind(this) call is what runs bind, so the
 * fields stay unset until then.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telnolio.glycuresisserviceclient.R;

public class BloodGlucoseRecordsActivity$$ViewBinder<T extends BloodGlucoseRecordsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a description of its field, which ButterKnife puts in its error if the id
     * is missing from source or the view has the wrong type. Every one of these ids must therefore
     * exist in the inflated layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
        target.mTvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        target.mTvBeginDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_begin_date, "field 'mTvBeginDate'"), R.id.tv_begin_date, "field 'mTvBeginDate'");
        target.mTvEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'"), R.id.tv_end_date, "field 'mTvEndDate'");
        // The two chart fields need the layout to declare these exact chart classes under these
        // ids; any other view type fails the cast.
        target.piechart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.piechart, "field 'piechart'"), R.id.piechart, "field 'piechart'");
        target.linear_high = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_high, "field 'linear_high'"), R.id.linear_high, "field 'linear_high'");
        target.mLinearNormal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_normal, "field 'mLinearNormal'"), R.id.linear_normal, "field 'mLinearNormal'");
        target.mLinearLow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_low, "field 'mLinearLow'"), R.id.linear_low, "field 'mLinearLow'");
        target.mLvGlucoseRecord = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_glucose_record, "field 'mLvGlucoseRecord'"), R.id.lv_glucose_record, "field 'mLvGlucoseRecord'");
        target.line_chart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'"), R.id.line_chart, "field 'line_chart'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigns, so any later use of them in the activity sees
        // null.
        target.mIvLeft = null;
        target.mTvCenter = null;
        target.mTvBeginDate = null;
        target.mTvEndDate = null;
        target.piechart = null;
        target.linear_high = null;
        target.mLinearNormal = null;
        target.mLinearLow = null;
        target.mLvGlucoseRecord = null;
        target.line_chart = null;
    }
}
