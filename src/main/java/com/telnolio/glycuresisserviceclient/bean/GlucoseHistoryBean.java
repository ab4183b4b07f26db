/*
 * Holds one timed glucose measurement, or a day header row for a grouped history list, and
 * classifies the measurement against limits selected by its time slot. The header constructor sets
 * only day and the flag; the measurement constructor sets the time, value and slot and leaves day
 * null.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.telnolio.glycuresisserviceclient.util.HealthCalculator;

public class GlucoseHistoryBean {

    private long measurement_time;
    private float glucose;
    private String time_slot;//监测时段
    private String day;
    private boolean isGroupName;
    /**
     * isGroupName has no setter, so a row's kind is fixed at construction.
     */
    public GlucoseHistoryBean(String day, boolean isGroupName) {
        this.day = day;
        this.isGroupName = isGroupName;
    }

    /**
     * measurement_time is a long, so values past the int range fit; the class does not fix its
     * unit.
     */
    public GlucoseHistoryBean(long measurement_time, float glucose, String time_slot) {
        this.measurement_time = measurement_time;
        this.glucose = glucose;
        this.time_slot = time_slot;
    }

    public float getGlucose() {
        return glucose;
    }

    public void setGlucose(float glucose) {
        this.glucose = glucose;
    }

    public long getMeasurement_time() {
        return measurement_time;
    }

    public void setMeasurement_time(long measurement_time) {
        this.measurement_time = measurement_time;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    public String getDay() {
        return day;
    }

    public boolean isGroupName() {
        return isGroupName;
    }

    public void setDay(String day) {
        this.day = day;
    }
    private int recordWay;//用什么方式测量血糖

    public void setRecordWay(int recordWay) {
        this.recordWay = recordWay;
    }

    public int getRecordWay() {
        return recordWay;
    }
    /**
     * Uses the same rule as GlucoseBean.getGlucoseStatus but selects limits by time_slot. Below
     * floats[0] gives -1, above floats[1] gives 1, and a value on either bound gives 0. On a
     * header row, time_slot is null and glucose is 0.0.
     */
    public int getGlucoseStatus() {
        float[] floats = HealthCalculator.getGlucoseLimits(time_slot);
        if (glucose < floats[0])
            return -1;//偏低
        else if (glucose > floats[1])
            return 1;//偏高
        else
            return 0;//合理
    }
}
