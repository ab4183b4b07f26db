/*
 * Confirm button handler for the gag dialog shown by CommentErrorCallback; clicking it only
 * dismisses the dialog it was built with.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class GagDialogListener implements ConfirmDialog.ButtonClickListener{
    final CommentErrorCallback parent;
    final ConfirmDialog dialog;

    GagDialogListener(CommentErrorCallback commentErrorCallback, ConfirmDialog confirmDialog) {
        parent = commentErrorCallback;
        dialog = confirmDialog;
    }

    @Override
    public void onButtonClick() {
        dialog.dismiss();
    }
}
