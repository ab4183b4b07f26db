/*
 * Listener for the reply list's delete dialog. onOpenCameraClick deletes the reply at the given
 * position, and cancel dismisses the dialog when one exists.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;

class ReplyListsItemListener implements DeleteDialog.DeleteDialogListener {
    final ReplyListsActivity activity;

    ReplyListsItemListener(ReplyListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenCameraClick(View view, int position) {
        // The position comes from the dialog and is passed unchanged to deleteReply.
        this.activity.deleteReply(position);
    }

    @Override
    public void onCancelClick(View view) {
        if (this.activity.deleteDialog != null)
            this.activity.deleteDialog.dismiss();
    }
}
