/*
 * When its button becomes checked, calls SelectionPositionActivity.selectNoPosition. Unchecking
 * does nothing, so only the newly checked option acts.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.widget.CompoundButton;

class PositionGpsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectionPositionActivity activity;

    PositionGpsCheckListener(SelectionPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) activity.selectNoPosition();
    }
}
