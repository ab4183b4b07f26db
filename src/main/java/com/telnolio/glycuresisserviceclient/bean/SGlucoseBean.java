/*
 * Holds one glucose reading, or a header row with only dateStr and the group flag, and is
 * Serializable. getGlucoseStatus looks up a lower and upper bound for recordEatingPoint through
 * HealthCalculator and sorts glucose_value against them. recordEatingPoint must therefore be set
 * before the status is asked for.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.telnolio.glycuresisserviceclient.util.HealthCalculator;

import java.io.Serializable;
import java.util.Date;

public class SGlucoseBean implements Serializable {
    private float glucose_value;
    private int id;
    private Date recordDate;
    private String dateStr;
    private String remake;

    /**
     * A stored short that is separate from getGlucoseStatus. Setting it does not change the
     * computed result, and the computed result does not change it.
     */
    private short status;
    private String recordEatingPoint;
    private boolean isGroupName;
    private String imgUrl;
    private int recordWay;

    /**
     * Sets only the value and date string. id is 0, recordDate and recordEatingPoint are null, and
     * the group flag is false.
     */
    public SGlucoseBean(float glucose_value, String dateStr) {
        this.glucose_value = glucose_value;
        this.dateStr = dateStr;
    }

    /**
     * Header-row constructor. glucose_value stays 0 and is not meant to be classified.
     */
    public SGlucoseBean(String dateStr, boolean isGroupName) {
        this.dateStr = dateStr;
        this.isGroupName = isGroupName;
    }

    public SGlucoseBean(float glucose_value) {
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

    /**
     * The setter name differs from the getter's isGroupName pattern.
     */
    public void setIsGroupName(boolean isGroupName) {
        this.isGroupName = isGroupName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRecordWay() {
        return recordWay;
    }

    public void setRecordWay(int recordWay) {
        this.recordWay = recordWay;
    }

    /**
     * 判断当前值是否异常：0表示正常，-1表示低于下限，1表示高于上限
     */
    public int getGlucoseStatus() {
        int result;
        // Per the comparisons below, index 0 is the lower bound and index 1 the upper bound. The
        // array must hold at least two elements or indexing throws ArrayIndexOutOfBoundsException.
        float[] limit = HealthCalculator.getGlucoseLimits(recordEatingPoint);
        // Both bounds are compared strictly, so a value equal to either bound counts as normal.
        // With bounds [4.4, 7.0], 4.4 and 7.0 give 0, 4.3 gives -1, and 7.1 gives 1. A NaN value
        // fails both comparisons and also yields 0.
        if (glucose_value < limit[0]) {
            result = -1;
        } else {
            // Checked only when the value is not below the lower bound, so the lower check wins.
            // If the bounds were inverted, for example [8, 5], the value 6 gives -1.
            if (glucose_value > limit[1]) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }
}
