/*
 * A button listener for the DeleteDialog that CommentFragment creates. The dialog's first button
 * deletes the comment at the dialog's row, and cancel closes the dialog.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;

class CommentPopupListener implements DeleteDialog.DeleteDialogListener{
    final CommentFragment commentFragment;
    CommentPopupListener(CommentFragment comments){
        this.commentFragment = comments;
    }
    @Override
    public void onOpenCameraClick(View v, int position) {
        // The position is the one the dialog was built with in showPopup, so it identifies the
        // comment to delete.
        commentFragment.deleteComment(position);
    }

    @Override
    public void onCancelClick(View v) {
        if (commentFragment.popup != null) {
            commentFragment.popup.dismiss();
        }
    }
}
