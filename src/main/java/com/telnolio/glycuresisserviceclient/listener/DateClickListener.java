/*
 * Callback receiving the clicked view and the DateBean of the clicked day.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.DateBean;

public interface DateClickListener {
    public void onDateClick(View view, DateBean clickDay);
}
