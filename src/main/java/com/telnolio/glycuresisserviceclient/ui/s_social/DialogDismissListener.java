/*
 * Closes the given ConfirmDialog when its button is clicked; the AddDynamicCallback reference is
 * kept but takes no part in the click handling.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class DialogDismissListener implements ConfirmDialog.ButtonClickListener {

    final AddDynamicCallback callback;
    final ConfirmDialog dialog;

    DialogDismissListener(AddDynamicCallback callback, ConfirmDialog dialog){
        this.callback = callback;
        this.dialog = dialog;
    }
    @Override
    public void onButtonClick() {
        dialog.dismiss();
    }
}
