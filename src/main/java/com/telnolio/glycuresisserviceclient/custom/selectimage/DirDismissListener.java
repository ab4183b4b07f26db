/*
 * Runs on every dismissal of the folder popup, whether from a tap outside or from code.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Takes the dimming off the screen when the folder popup closes.
 */
class DirDismissListener implements PopupWindow.OnDismissListener {
    final SelectPicActivity activity;

    DirDismissListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Full opacity undoes the dimming, which only takes effect once the attributes are set
        // back on the window.
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
