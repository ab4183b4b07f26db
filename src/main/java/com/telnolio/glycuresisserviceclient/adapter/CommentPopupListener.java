package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;

/**
 * The delete sheet of a comment row: its first button deletes the comment or the reply the sheet
 * was opened for (position = reply index, -1 for the comment itself); cancel closes it.
 */
class CommentPopupListener implements DeleteDialog.DeleteDialogListener {
    final CommentAdapter adapter;
    final int commentLocation;

    CommentPopupListener(CommentAdapter adapter, int commentLocation) {
        this.adapter = adapter;
        this.commentLocation = commentLocation;
    }

    @Override
    public void onOpenCameraClick(View v, int position) {
        adapter.deleteComment(commentLocation, position);
    }

    @Override
    public void onCancelClick(View v) {
        if (adapter.replyDialog != null) {
            adapter.replyDialog.dismiss();
        }
    }
}
