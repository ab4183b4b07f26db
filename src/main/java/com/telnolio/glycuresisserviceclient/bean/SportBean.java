/*
 * Holds one sport record, or a header row with only day and the group flag. There is no
 * no-argument constructor and no setter for the group flag, so a header can only be made with the
 * two-argument constructor.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class SportBean {
    private int calorie;
    private int motion_time;
    private long motion_begin_time;
    private String motion_type;
    private String day;
    private boolean isGroupName;

    /**
     * Leaves calorie, motion_time and motion_begin_time at 0 and motion_type null.
     */
    public SportBean(String day, boolean isGroupName) {
        this.day = day;
        this.isGroupName = isGroupName;
    }

    /**
     * Parameter order differs from the field order. calorie and motion_time are both ints, so
     * swapped arguments compile without error. day stays null and the flag stays false.
     */
    public SportBean(long motion_begin_time, String motion_type, int calorie, int motion_time) {
        this.motion_begin_time = motion_begin_time;
        this.motion_type = motion_type;
        this.calorie = calorie;
        this.motion_time = motion_time;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getMotion_time() {
        return motion_time;
    }

    public void setMotion_time(int motion_time) {
        this.motion_time = motion_time;
    }


    public long getMotion_begin_time() {
        return motion_begin_time;
    }

    public void setMotion_begin_time(long motion_begin_time) {
        this.motion_begin_time = motion_begin_time;
    }


    public String getMotion_type() {
        return motion_type;
    }

    public void setMotion_type(String motion_type) {
        this.motion_type = motion_type;
    }

    public String getDay() {
        return day;
    }

    /**
     * Fixed at construction, since no setter exists.
     */
    public boolean isGroupName() {
        return isGroupName;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
