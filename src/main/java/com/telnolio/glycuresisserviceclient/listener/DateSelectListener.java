/*
 * Callback reporting a view, its DateBean and whether that date is selected.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.DateBean;

public interface DateSelectListener {
    public void onDateSelected(View view, DateBean dateBean, boolean isSelected);
}
