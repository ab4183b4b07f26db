package com.telnolio.glycuresisserviceclient.custom;

/**
 * Shows the year, month and selected day of the month now shown in the dialog's title, in the
 * same year-month-day form as when the dialog opens.
 */
class CalendarPageChangeListener implements CalendarView.OnPagerChangeListener {
    final CalendarDialog dialog;

    CalendarPageChangeListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPagerChanged(int[] date) {
        dialog.titleView.setText(date[0] + "-" + date[1] + "-" + date[2]);
    }
}
