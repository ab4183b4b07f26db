/*
 * Holds one measurement record (id, time, value, remark, user) or, when built with the
 * two-argument constructor, a header row that carries only a day string and the group flag.
 * Nothing is computed. Fields that are never set stay at zero, false or null.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class GlycatedBean {

    private int gh_id;
    private long measure_time;
    private float measure_value;
    private String remark;
    private int user_id;
    private String day;
    /**
     * Has no setter, so the flag can only be set to true through the two-argument constructor. The
     * no-argument constructor always leaves it false.
     */
    private boolean isGroupName;
    public boolean isGroupName() {
        return isGroupName;
    }

    public GlycatedBean() {
    }

    /**
     * Sets only day and the flag. gh_id, measure_time, measure_value and user_id stay 0, and
     * remark stays null, so code that reads a header row gets those defaults.
     */
    public GlycatedBean(String day, boolean isGroupName) {
        this.day = day;
        this.isGroupName = isGroupName;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getGh_id() {
        return gh_id;
    }

    public void setGh_id(int gh_id) {
        this.gh_id = gh_id;
    }

    public long getMeasure_time() {
        return measure_time;
    }

    public void setMeasure_time(long measure_time) {
        this.measure_time = measure_time;
    }

    public float getMeasure_value() {
        return measure_value;
    }

    public void setMeasure_value(float measure_value) {
        this.measure_value = measure_value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
