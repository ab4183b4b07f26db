/*
 * Confirm-button handler for the gag notice dialog that ReplyResultRunnable builds; a click
 * dismisses that dialog.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class GagDialogListener2 implements ConfirmDialog.ButtonClickListener {
    final ReplyResultRunnable parent;
    /**
     * The same dialog this listener is attached to, kept so the click can close it.
     */
    final ConfirmDialog dialog;

    GagDialogListener2(ReplyResultRunnable parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onButtonClick() {
        this.dialog.dismiss();
    }
}
