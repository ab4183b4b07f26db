/*
 * Turns chart x-axis values into date labels. Each value is truncated to an int and passed to
 * DateUtils.addDays together with baseDate, and the returned date is formatted with the pattern
 * given to the constructor.
 */
package com.telnolio.glycuresisserviceclient.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.telnolio.glycuresisserviceclient.util.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * X轴转化为对应数据
 */

public class DateAxisValueFormatter implements IAxisValueFormatter {

    DateFormat dateFormat;
    Date  baseDate;
    int dayOffset;

    public DateAxisValueFormatter(int dayOffset, Date baseDate, String datePattern) {
        this.dayOffset = dayOffset;
        this.baseDate = baseDate;
        // The SimpleDateFormat is built once per formatter with the default locale and reused for
        // every label.
        dateFormat = new SimpleDateFormat(datePattern);
    }

    public DateAxisValueFormatter(Date baseDate, String datePattern) {
        this.dayOffset = dayOffset;
        this.baseDate = baseDate;
        dateFormat = new SimpleDateFormat(datePattern);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 3.7 becomes 3 and -0.5 becomes 0. Fractional
        // positions therefore share the label of the whole value nearer zero.
        Date date = DateUtils.addDays(baseDate, (int) value);
        return dateFormat.format(date);
    }

}
