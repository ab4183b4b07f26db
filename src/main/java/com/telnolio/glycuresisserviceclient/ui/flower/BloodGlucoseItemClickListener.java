/*
 * Routes a tap on one cell of a blood-glucose table row to an action on the owning records
 * activity. The row is found by position in activity.records, and the tapped cell's view id picks
 * the action. The date cell toasts the row's date string. Each other known cell asks the activity
 * to show the record detail for one meal-time label.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GlucoseTableBean;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class BloodGlucoseItemClickListener implements ItemSelectListener {
    final BloodGlucoseRecordsActivity activity;

    BloodGlucoseItemClickListener(BloodGlucoseRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final View view, final int position) {
        // The position indexes activity.records directly, so it must be within that list's range
        // or get throws before any view id is checked.
        GlucoseTableBean bean = activity.records.get(position);
        // A view id not listed here does nothing. The label resource passed to showRecordDetail,
        // not the order of the cases, decides which time slot is shown; for example, tv_8 maps to
        // the before-sleep label.
        switch (view.getId()) {
            case R.id.tv_0:
                ToastUtil.showToastText(bean.getDateStr());
                break;
            case R.id.tv_1:
                activity.showRecordDetail(R.string.early_in_the_morning, position);
                break;
            case R.id.tv_8:
                activity.showRecordDetail(R.string.before_sleep, position);
                break;
            case R.id.tv_2:
                activity.showRecordDetail(R.string.before_breakfast, position);
                break;
            case R.id.tv_3:
                activity.showRecordDetail(R.string.after_breakfast, position);
                break;
            case R.id.tv_4:
                activity.showRecordDetail(R.string.before_lunch, position);
                break;
            case R.id.tv_5:
                activity.showRecordDetail(R.string.after_lunch, position);
                break;
            case R.id.tv_6:
                activity.showRecordDetail(R.string.before_dinner, position);
                break;
            case R.id.tv_7:
                activity.showRecordDetail(R.string.after_dinner, position);
                break;
        }
    }

    @Override
    public void onItemDeselected(View view, int position) {

    }
}
