/*
 * After a successful delete, this marks the comments as changed, reloads the replies as a refresh
 * and closes the delete dialog if one exists.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class DeleteReplySuccessRunnable implements Runnable {
    final DeleteReplyCallback parent;

    DeleteReplySuccessRunnable(DeleteReplyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.commentChanged = true;
        this.parent.activity.loadReplies(true);
        if (this.parent.activity.deleteDialog != null) this.parent.activity.deleteDialog.dismiss();
    }
}
