package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

/**
 * Gesture listener for the blood glucose line chart. Only b(MotionEvent, a_2) does anything; the
 * other callbacks are left empty.
 */
class ChartGestureHandler implements com.github.mikephil.charting.i.c_2 {
    final BloodGlucoseRecordsActivity activity;
    final LineChart chart;

    ChartGestureHandler(BloodGlucoseRecordsActivity activity, LineChart chart) {
        this.activity = activity;
        this.chart = chart;
    }

    @Override
    public void a(MotionEvent me, com.github.mikephil.charting.i.b_2.a_2 lastPerformedGesture) {
    }

    @Override
    public void b(MotionEvent me, com.github.mikephil.charting.i.b_2.a_2 lastPerformedGesture) {
        LogUtil.info("left value is : " + chart.getLowestVisibleX());
        // Fires only when the rounded left edge equals 1 minus the size of J() on the first data
        // set. With 30 entries that is x = -29. Math.round lets fractional scroll positions still
        // match.
        if (Math.round(chart.getLowestVisibleX()) == 1
                - ((com.github.mikephil.charting.data.p) ((com.github.mikephil.charting.data.o) chart.getData()).a(0))
                .J().size()) {
            // Each trigger steps the end date back another 30 days, matching the span of 30 passed
            // below.
            activity.today = DateUtils.addDays(activity.today, -30);

            LogUtil.info("nowEndDate = " + activity.dateFormat.format(activity.today));

            activity.onDateRangeChanged(activity.getEmptyText(), activity.today, 30, true);
        }
    }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void a(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {
    }
}
