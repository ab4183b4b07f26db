/*
 * Handles a pick in the day-range popup of the high/low patient screen. It marks the picked row as
 * selected in activity.selectedList and closes the popup. Rows 0, 1 and 2 set activity.days to 7,
 * 15 and 30, and the list is reloaded as a refresh. The title is then rebuilt from activity.type
 * and the day count.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telnolio.glycuresisserviceclient.adapter.DaysSelectAdapter;

class PatientHighLowItemClickListener implements AdapterView.OnItemClickListener {
    final PatientHighLowActivity activity;
    final ListView listView;
    final DaysSelectAdapter adapter;

    PatientHighLowItemClickListener(PatientHighLowActivity activity, ListView listView, DaysSelectAdapter adapter) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        //标记选择和未选择状态
        int newId = position;
        // 如果最后一行的行号超出第一屏显示的所有行
        if (listView.getLastVisiblePosition() >= listView.getChildCount()) {
            // ListView.getChildAt takes an index among the visible children, not an adapter
            // position, so the position is converted by counting back from the last visible row.
            // For example, with 5 children, last visible position 9 and position 7, the index is
            // 5-1-(9-7)=2.
            newId = listView.getChildCount() - 1 - ((listView.getLastVisiblePosition() - position));
        }
        View view2 = parent != null ? parent.getChildAt(newId) : null;
        if (view2 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view2;
            // Selection marks are updated and the popup is closed only when the row view was
            // found. The reload below runs either way.
            for (int i = 0; i < activity.selectedList.size(); i++) {
                if (i == position) {
                    activity.selectedList.get(i).setCount(1);
                    activity.dayPopup.dismiss();
                } else {
                    activity.selectedList.get(i).setCount(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
        switch (position) {
            case 0:
                activity.days = 7;
                activity.loadData(activity.days, true);
                break;
            case 1:
                activity.days = 15;
                activity.loadData(activity.days, true);
                break;
            case 2:
                activity.days = 30;
                activity.loadData(activity.days, true);
                break;
        }
        // Only types 1 and 2 have a title here; any other type leaves mTvPatient's text unchanged.
        switch (activity.type) {
            case 1:
                activity.mTvPatient.setText("偏高患者（" + activity.days + "天）");
                break;
            case 2:
                activity.mTvPatient.setText("偏低患者（" + activity.days + "天）");
                break;
        }
    }
}
