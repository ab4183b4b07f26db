/*
 * Holds one calendar cell. setSolar packs three ints into a fresh array, while setLunar keeps the
 * caller's array as it is. The holiday and term strings stay null on days that have none.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 日历上的一天：阳历年月日、农历月日、节日与节气。
 * type: 0 上个月，1 本月，2 下个月（CalendarUtil.getCalendarDays）。
 */
public class DateBean {
    /**
     * Null until setSolar is called. getSolar returns the stored array itself, so writing into it
     * changes this object.
     */
    private int[] solar;//阳历 {年, 月, 日}
    private String[] lunar;//农历 {月, 日}
    private String solarHoliday;//阳历节日
    private String lunarHoliday;//农历节日
    private String term;//二十四节气
    /**
     * An instance that is never given a type reads as 0.
     */
    private int type;

    public int[] getSolar() {
        return solar;
    }

    /**
     * Allocates a new array on each call, so an array returned earlier by getSolar keeps its old
     * values.
     */
    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    public String[] getLunar() {
        return lunar;
    }

    /**
     * Stores the reference without copying, so later changes the caller makes to the array show up
     * here.
     */
    public void setLunar(String[] lunar) {
        this.lunar = lunar;
    }

    public String getSolarHoliday() {
        return solarHoliday;
    }

    public void setSolarHoliday(String solarHoliday) {
        this.solarHoliday = solarHoliday;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public void setLunarHoliday(String lunarHoliday) {
        this.lunarHoliday = lunarHoliday;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
