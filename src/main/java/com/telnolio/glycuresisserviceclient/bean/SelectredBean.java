/*
 * Holds one day-count option with a selection flag; days is a public field set in the constructor,
 * and count is read and changed through getCount and setCount.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 偏高/偏低患者的天数选项：days 是天数，count 为 1 表示选中。
 */
public class SelectredBean {
    private int count;

    public int days;

    public SelectredBean(int days, int count) {
        this.days = days;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
