/*
 * Confirm-button handler for the mute notice dialog built in AddDynamicCallback2. A click only
 * dismisses that dialog and leaves the activity open.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class AddDynamicDialogListener implements ConfirmDialog.ButtonClickListener {
    private final AddDynamicCallback2 callback;
    private final ConfirmDialog dialog;

    AddDynamicDialogListener(AddDynamicCallback2 callback, ConfirmDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onButtonClick() {
        dialog.dismiss();
    }
}
