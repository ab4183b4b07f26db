package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.GroupList;

/**
 * Selects a group, applies it, and closes the screen.
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final ChangeGroupActivity activity;

    GroupItemClickListener(ChangeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent only holds the visible rows once the list has scrolled, so map the position to a visible child index
        int pos = activity.mLvFeature.getLastVisiblePosition() >= activity.mLvFeature.getChildCount() ?
                activity.mLvFeature.getChildCount() - 1 - (activity.mLvFeature.getLastVisiblePosition()
                        - position) : position;
        // Example: 10 children, last visible position 14, tap at 12 gives child index 10 - 1 - (14
        // - 12) = 7. A null child ignores the tap.
        RelativeLayout child = parent != null ? (RelativeLayout) parent.getChildAt(pos) :
                null;
        if (child != null) {
            // Marks only the tapped group with count 1 and clears the rest. changeGroup and finish
            // run inside the loop at the tapped index; the refresh event follows the server's answer.
            for (int i = 0; i < activity.groups.size(); i++) {
                if (i == position) {
                    ((GroupList.ResultBean) activity.groups.get(i)).setCount(1);
                    int groupId = ((GroupList.ResultBean) activity.groups.get(position)).getGroup_id();
                    activity.changeGroup(groupId);
                    activity.finish();
                } else {
                    ((GroupList.ResultBean) activity.groups.get(i)).setCount(0);
                }
            }
            activity.groupAdapter.notifyDataSetChanged();
        }
    }
}
