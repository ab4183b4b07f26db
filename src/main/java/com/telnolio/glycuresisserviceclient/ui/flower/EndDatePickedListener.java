/*
 * Handles an end date picked in the calendar dialog. The text is built as year-month-day from
 * getSolar, parsed with the activity's dateFormat, and stored in endDate before it is checked. A
 * date before beginDate or after now shows a toast and restores endDate by parsing the end date
 * label. An accepted date reloads the records and pie data, and only then updates the label. The
 * picker is dismissed on every path.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.custom.CalendarDialog;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.text.ParseException;
import java.util.Date;

class EndDatePickedListener implements CalendarDialog.OnDateSelectedListener {
    final BloodGlucoseRecordsActivity activity;

    EndDatePickedListener(BloodGlucoseRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(TextView mDateTv, DateBean date) {
        // The parts are joined with no zero padding, so a month of 3 is written as "3". The
        // dialog's own text view shows the picked date even when the date is then rejected.
        mDateTv.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
        try {
            activity.endDate = activity.dateFormat.parse(mDateTv.getText().toString());

            long endTime = activity.endDate.getTime();
            // An end date equal to beginDate gives compareTo 0 and is accepted.
            if (activity.endDate.compareTo(activity.beginDate) < 0) {
                //结束时间小于开始时间
                ToastUtil.showToastText(activity.getString(R.string.begindate_bigger_enddate));
                // The label still holds the last accepted end date, because it is only updated
                // after both checks pass.
                activity.endDate = activity.dateFormat.parse(activity.mTvEndDate.getText().toString());
                activity.datePicker.dismiss();
                return;
            }
            if (endTime > new Date().getTime()) {
                ToastUtil.showToastText(activity.getString(R.string.cannot_select_future));
                activity.endDate = activity.dateFormat.parse(activity.mTvEndDate.getText().toString());
                activity.datePicker.dismiss();
                return;
            }
            // endDate already holds the new value when both reloads start.
            activity.loadRecords();
            activity.requestPieData(null);
            activity.mTvEndDate.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);

        } catch (ParseException e1) {
            // If parse throws, endDate is left unchanged, and the picker is still dismissed below.
            e1.printStackTrace();
        }
        activity.datePicker.dismiss();
    }
}
