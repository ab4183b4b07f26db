package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.listener.DateClickListener;

/**
 * Hands a clicked day to the dialog's listener together with the dialog's title view; closing the
 * dialog is left to that listener.
 */
class DateItemClickListener implements DateClickListener {
    final CalendarDialog dialog;

    DateItemClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateClick(View view, DateBean clickDay) {
        dialog.titleView.setText(clickDay.getSolar()[0] + "-" + clickDay.getSolar()[1] + "-" + clickDay.getSolar()[2]);
        if (dialog.dateListener != null) {
            dialog.dateListener.onDateSelected(dialog.titleView, clickDay);
        }
    }
}
