/*
 * Pairs a float value with a color, plus a times count. Only times can be changed after
 * construction.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class PieChartDataBean {
    private float value;
    /**
     * A boxed Integer, so null is allowed. Unboxing a null result of getColor to int throws
     * NullPointerException.
     */
    private Integer color;
    private int times;

    /**
     * Leaves times at 0. Callers that need a count use the other constructor or setTimes.
     */
    public PieChartDataBean(float value, Integer color) {
        this.value = value;
        this.color = color;
    }

    public PieChartDataBean(float value, Integer color, int times) {
        this.value = value;
        this.color = color;
        this.times = times;
    }

    public float getValue() {
        return value;
    }

    public Integer getColor() {
        return color;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTimes() {
        return times;
    }
}
