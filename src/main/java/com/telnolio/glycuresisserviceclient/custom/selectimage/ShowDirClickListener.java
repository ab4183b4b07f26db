package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Opens the folder popup just above the bottom bar and dims the screen behind it. Before the scan
 * has finished there is no popup and the tap does nothing.
 */
class ShowDirClickListener implements View.OnClickListener {
    final SelectPicActivity activity;

    ShowDirClickListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dirPopup == null) {
            return;
        }
        activity.dirPopup.setAnimationStyle(R.style.Animation);
        activity.dirPopup.showAtLocation(activity.idBottomLy, Gravity.BOTTOM, 0, activity.idBottomLy.getHeight());
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }
}
