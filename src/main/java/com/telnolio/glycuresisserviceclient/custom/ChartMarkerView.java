/*
 * Chart marker that writes the highlighted entry's y value into the tvContent text view and places
 * itself centred above the touched point. numPoint, set through setNumPoint, picks the number
 * format. Candle entries and other entries are formatted the same way.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.HealthCalculator;

/**
 * 图表的标记View
 */

public class ChartMarkerView extends MarkerView {
    private TextView contentView;
    /**
     * Stays 0 until setNumPoint is called, so values show as whole numbers by default.
     */
    private int numPoint;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    /**
     * With numPoint 0 the result of getY() is cast to int, so 5.8 shows 5. Otherwise it goes through
     * HealthCalculator.roundOneDecimal.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String content;
        if (e instanceof CandleEntry) {
            CandleEntry entry = (CandleEntry) e;
            if (numPoint == 0) {
                content = "" + (int) entry.getY();
            } else {
                content = "" + HealthCalculator.roundOneDecimal(entry.getY());
            }
        } else {
            if (numPoint == 0) {
                content = "" + (int) e.getY();
            } else {
                content = "" + HealthCalculator.roundOneDecimal(e.getY());
            }
        }
        contentView.setText(content);
        // The base implementation re-measures and lays out the marker, so it has to run after the
        // text changes for the new width to take effect.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 100x40 marker
        // is drawn at (-50, -40) from the point. Integer division means a width of 101 also gives
        // -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setNumPoint(int numPoint) {
        this.numPoint = numPoint;
    }
}
