// Stand-in for MPAndroidChart: turns the touches on a chart into gestures (tap, double tap, long
// press, drag, fling) and tells the chart's OnChartGestureListener; no zoom or highlight here.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/**
 * MPAndroidChart's ChartTouchListener is abstract, and its chart-specific subclasses also zoom,
 * rotate and highlight; this one handles touches itself and only reports gestures. A drag starts
 * once a move passes 10 px from the last point, then reports the change since the previous report.
 * onChartScale is never called from here.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected final Chart<?> chart;
    protected ChartGesture lastGesture = ChartGesture.NONE;
    private final GestureDetector gestureDetector;
    private float lastX, lastY;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public ChartGesture getLastGesture() {
        return lastGesture;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = ChartGesture.NONE;
                lastX = event.getX();
                lastY = event.getY();
                if (l != null) l.onChartGestureStart(event, lastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                if (chart.isDragEnabled()) {
                    float dX = event.getX() - lastX;
                    float dY = event.getY() - lastY;
                    if (lastGesture == ChartGesture.DRAG || Math.abs(dX) > 10 || Math.abs(dY) > 10) {
                        lastGesture = ChartGesture.DRAG;
                        lastX = event.getX();
                        lastY = event.getY();
                        if (l != null) l.onChartTranslate(event, dX, dY);
                    }
                }
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && l != null) {
            l.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
