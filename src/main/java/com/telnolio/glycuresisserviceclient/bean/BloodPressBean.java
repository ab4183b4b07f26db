/*
 * Holds one blood-pressure reading in plain fields with getters and setters. The only constructor
 * takes a day string and a flag, so every other field keeps its default (0, 0L or null) until its
 * setter is called. A list of these can hold reading rows and day-header rows side by side, and
 * isGroupName() tells them apart.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 血压记录，或（用 day 与 true 建的）一天的表头行。measure_time 已换成毫秒。
 */
public class BloodPressBean {
    private int blood_record_id;
    private int user_id;
    /**
     * way is a plain int code. No method here checks or limits its value.
     */
    private int way;
    /**
     * A long gives room for timestamp-sized values. The class only stores the value and never
     * converts it.
     */
    private long measure_time;
    /**
     * Both pressures are kept as strings and are null until set. A chart or threshold check must
     * parse them first and must handle null or non-numeric text.
     */
    private String systolic_pressure;
    private String diastolic_pressure;
    private String remark;
    private String day;
    /**
     * The field name carries the is prefix, but the accessors are isGroupName() and
     * setGroupName(). A parser that maps by field name looks for the key isGroupName, while
     * bean-style tooling sees a property named groupName.
     */
    private boolean isGroupName;

    /**
     * This is the only constructor. A reading row built here still needs setters for its ids, way,
     * time and pressures, because it starts with zeros and nulls.
     */
    public BloodPressBean(String day, boolean isGroupName) {
        this.day = day;
        this.isGroupName = isGroupName;
    }

    public int getBlood_record_id() {
        return blood_record_id;
    }

    public void setBlood_record_id(int blood_record_id) {
        this.blood_record_id = blood_record_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public long getMeasure_time() {
        return measure_time;
    }

    public void setMeasure_time(long measure_time) {
        this.measure_time = measure_time;
    }

    public String getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(String systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public String getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(String diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isGroupName() {
        return isGroupName;
    }

    public void setGroupName(boolean isGroupName) {
        this.isGroupName = isGroupName;
    }
}
