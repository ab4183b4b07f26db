package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

/**
 * Gesture listener for the blood glucose line chart. Only onChartGestureEnd does anything; the
 * other callbacks are left empty.
 */
class ChartGestureHandler implements OnChartGestureListener {
    final BloodGlucoseRecordsActivity activity;
    final LineChart chart;

    ChartGestureHandler(BloodGlucoseRecordsActivity activity, LineChart chart) {
        this.activity = activity;
        this.chart = chart;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        LogUtil.info("left value is : " + chart.getLowestVisibleX());
        // Fires only when the rounded left edge equals 1 minus the size of getValues() on the first data
        // set. With 30 entries that is x = -29. Math.round lets fractional scroll positions still
        // match.
        if (Math.round(chart.getLowestVisibleX()) == 1
                - ((LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0))
                .getValues().size()) {
            // Each trigger steps the end date back another 30 days, matching the span of 30 passed
            // below.
            activity.today = DateUtils.addDays(activity.today, -30);

            LogUtil.info("nowEndDate = " + activity.dateFormat.format(activity.today));

            activity.onDateRangeChanged(activity.getLabel(), activity.today, 30, true);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
