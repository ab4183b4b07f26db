/*
 * Forwards a click on the dialog's cancel button to the CancelCallback set through setNoButton,
 * and does nothing when none is set.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ClearCacheDialog dialog;

    CancelClickListener(ClearCacheDialog owner) {
        dialog = owner;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelCallback != null) {
            dialog.cancelCallback.onCancel();
        }
    }
}
