/*
 * Handles a begin date picked in the calendar dialog. The text is built from getSolar, parsed into
 * beginDate, and then checked. A future date, or one after endDate, shows a toast and restores
 * beginDate from the begin date label. An accepted date reloads the records and pie data, and only
 * then updates the label. The picker is dismissed on every path.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.custom.CalendarDialog;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.text.ParseException;
import java.util.Date;

class StartDatePickedListener implements CalendarDialog.OnDateSelectedListener {
    final BloodGlucoseRecordsActivity activity;

    StartDatePickedListener(BloodGlucoseRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(TextView mDateTv, DateBean date) {
        mDateTv.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
        try {
            activity.beginDate = activity.dateFormat.parse(mDateTv.getText().toString());
            // The future check runs first, so a date that is both in the future and after endDate
            // shows only the future-date toast.
            if (activity.beginDate.getTime() > new Date().getTime()) {
                ToastUtil.showToastText(activity.getString(R.string.cannot_select_future));
                activity.beginDate = activity.dateFormat.parse(activity.mTvBeginDate.getText().toString());
                activity.datePicker.dismiss();
                return;
            }
            // A begin date equal to endDate gives compareTo 0 and is accepted.
            if (activity.beginDate.compareTo(activity.endDate) > 0) {
                ToastUtil.showToastText(activity.getString(R.string.begindate_bigger_enddate));
                // The label still holds the last accepted begin date, because it is only written
                // after both checks pass.
                activity.beginDate = activity.dateFormat.parse(activity.mTvBeginDate.getText().toString());
                activity.datePicker.dismiss();
                return;
            }
            activity.loadRecords();
            activity.requestPieData(null);
            activity.mTvBeginDate.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
        } catch (ParseException e1) {
            // If parse throws, beginDate is left unchanged, and the picker is still dismissed
            // below.
            e1.printStackTrace();
        }
        activity.datePicker.dismiss();
    }
}
