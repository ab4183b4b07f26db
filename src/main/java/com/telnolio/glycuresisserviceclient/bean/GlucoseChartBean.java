/*
 * Wraps either a list of glucose records or a single record, with flag marking which. Each
 * constructor sets only one of the two, so the other getter returns null.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

public class GlucoseChartBean {
    private List<GlucoseBean> beanList;
    /**
     * The 0 initializer is always overwritten, because both constructors assign flag.
     */
    private int flag = 0;
    private GlucoseBean glucoseBean;
    public GlucoseChartBean(int flag, List<GlucoseBean> beanList) {
        this.flag = flag;
        this.beanList = beanList;
    }
    public GlucoseChartBean(int flag, GlucoseBean glucoseBean) {
        this.flag = flag;
        this.glucoseBean = glucoseBean;
    }

    public int getFlag() {
        return flag;
    }

    public List<GlucoseBean> getBeanList() {
        return beanList;
    }

    public GlucoseBean getGlucoseBean() {
        return glucoseBean;
    }
}
