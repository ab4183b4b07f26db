/*
 * Moves the dialog's calendar view forward one month each time the next button is tapped.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    NextMonthClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.calendarView.nextMonth();
    }
}
