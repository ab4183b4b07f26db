/*
 * On a confirm click, passes the dialog's text field to the InputCallback set through
 * setYesButton, or does nothing if none is set.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ClearCacheDialog dialog;

    ConfirmClickListener(ClearCacheDialog owner) {
        dialog = owner;
    }

    @Override
    public void onClick(View v) {
        if (dialog.inputCallback != null) {
            dialog.inputCallback.onInput(dialog.messageEdit);
        }
    }
}
