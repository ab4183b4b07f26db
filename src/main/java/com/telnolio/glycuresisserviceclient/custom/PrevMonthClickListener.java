/*
 * Moves the dialog's calendar view back one month, through its lastMonth call, on each tap.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class PrevMonthClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    PrevMonthClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.calendarView.lastMonth();
    }
}
