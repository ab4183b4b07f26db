/*
 * Click handler for the patient-list fragment's popup menu. Any click first dismisses
 * fragment.popupWindow. The change-group button then opens ChangeGroupActivity, passing the
 * fragment's current groupId and userId as extras.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

class PatientListClickListener implements View.OnClickListener {
    final PatientListFragment fragment;

    PatientListClickListener(PatientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.change_group:
                // 变更分组
                fragment.startActivity(new Intent(fragment.getContext(), ChangeGroupActivity.class).putExtra("group_id", fragment.groupId).putExtra("user_id", fragment.userId));
                break;
            case R.id.btn_cacel:
                fragment.popupWindow.dismiss();
                break;
        }
    }
}
