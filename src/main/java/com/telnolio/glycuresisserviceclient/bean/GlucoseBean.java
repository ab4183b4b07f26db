/*
 * Holds one blood-glucose record, or a date header row in a grouped list, and classifies the
 * reading against limits from HealthCalculator. The three constructors set different subsets of
 * fields, and the rest stay at their defaults until their setters run. getGlucoseStatus depends on
 * recordEatingPoint being set first, because that string selects the limits.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.telnolio.glycuresisserviceclient.util.HealthCalculator;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, and its Date and String fields are too, so a whole record can pass through Java
 * serialization.
 */
public class GlucoseBean implements Serializable {
    private float glucose_value;
    private int id;
    private Date recordDate;
    private String remake;//监测备注
    private String recordEatingPoint;
    private String dateStr;
    private String imgUrl;

    public GlucoseBean(float glucose_value, String dateStr) {
        this.glucose_value = glucose_value;
        this.dateStr = dateStr;
    }

    /**
     * Header-row constructor. glucose_value stays 0.0 and recordEatingPoint stays null, so calling
     * getGlucoseStatus on a header compares 0 against whatever limits getGlucoseLimits gives for
     * null.
     */
    public GlucoseBean(String dateStr, boolean isGroupName) {
        this.dateStr = dateStr;
        this.isGroupName = isGroupName;
    }

    public int getRecordWay() {
        return recordWay;
    }

    public void setRecordWay(int recordWay) {
        this.recordWay = recordWay;
    }

    private int recordWay;//用什么方式测量血糖
    private boolean isGroupName;
    private short status;
    public GlucoseBean(float glucose_value) {
        this.glucose_value = glucose_value;
    }

    public float getGlucose_value() {
        return glucose_value;
    }

    public void setGlucose_value(float glucose_value) {
        this.glucose_value = glucose_value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public String getRecordEatingPoint() {
        return recordEatingPoint;
    }

    public void setRecordEatingPoint(String recordEatingPoint) {
        this.recordEatingPoint = recordEatingPoint;
    }

    public boolean isGroupName() {
        return isGroupName;
    }

    public void setIsGroupName(boolean isGroupName) {
        this.isGroupName = isGroupName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    /**
     * Reads a lower bound from index 0 and an upper bound from index 1. A value equal to either
     * bound counts as normal, so with limits {4.0, 7.0} a reading of 3.9 gives -1, exactly 7.0
     * gives 0 and 7.1 gives 1.
     */
    public int getGlucoseStatus() {
        float[] floats = HealthCalculator.getGlucoseLimits(recordEatingPoint);
        if (glucose_value < floats[0])
            return -1;//偏低
        else if (glucose_value > floats[1])
            return 1;//偏高
        else
            return 0;//合理
    }
}
