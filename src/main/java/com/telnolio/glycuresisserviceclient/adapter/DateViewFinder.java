/*
 * Contract for returning the TextViews found under a view for a given DateBean.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.bean.DateBean;

public interface DateViewFinder {
    TextView[] findDateViews(View viewGroup, DateBean info);

}
