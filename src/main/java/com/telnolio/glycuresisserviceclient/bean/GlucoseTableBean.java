/*
 * Groups one day's glucose records: the full list, a map of records keyed by string for display,
 * and the date, with a month-day label built on first request.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GlucoseTableBean {
    private String dateStr;
    private Map<String, GlucoseBean> listDisplay;
    private List<GlucoseBean> listAll;
    private Date date;
    public GlucoseTableBean(Date date, List<GlucoseBean> listAll, Map<String, GlucoseBean> listDisplay) {
        this.date = date;
        this.listAll = listAll;
        this.listDisplay = listDisplay;
    }

    public Map<String, GlucoseBean> getListDisplay() {
        return listDisplay;
    }

    /**
     * Formats date as MM-dd on the first call and caches the result, so March 5 gives "03-05". The
     * default time zone applies, and later changes to the Date object are not reflected in the
     * label.
     */
    public String getDateStr() {
        if (dateStr == null) {
            dateStr = new SimpleDateFormat("MM-dd").format(date);
        }
        return dateStr;
    }

    public Date getDate() {
        return date;
    }
}
