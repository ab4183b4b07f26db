package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped contact to the screen that opened SelectReminderActivity. The name, user id
 * and role go back under the code AddDynamicActivity.RESULT_AT_USER.
 */
class ReminderItemClickListener implements AdapterView.OnItemClickListener {
    final SelectReminderActivity activity;

    ReminderItemClickListener(SelectReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity's launching intent is reused, so any extras the caller sent come back
        // together with the new ones.
        Intent intent = activity.getIntent();
        // The tapped position indexes activity.cities directly, so the adapter must show cities in
        // that same sorted order.
        intent.putExtra("name", activity.cities.get(position).getCityname());
        intent.putExtra("atId", activity.cities.get(position).getCityid());
        intent.putExtra("role_type_ed", activity.cities.get(position).getRole_type_ed());
        activity.setResult(AddDynamicActivity.RESULT_AT_USER, intent);
        activity.finish();
    }
}
