/*
 * Handles the delete response. onSuc removes the item at the position captured in the constructor,
 * drops its expanded-state entry and rebinds every later row so they show their new positions.
 * onFailure2 shows a failure toast, and onSuccess and onPrepare do nothing.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;

import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class DeleteDynamicCallback extends JsonCallback {

    final DeleteDialogConfirmListener owner;
    // Read when the request is created, before the view holder can be rebound to another row.
    private final int position; //删除的是第几条动态

    DeleteDynamicCallback(DeleteDialogConfirmListener owner, Context context) {
        super(context);
        this.owner = owner;
        this.position = owner.owner.owner.getDataPosition();
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure2(String response) {
        ToastUtil.showToastText("删除失败");
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    public void onSuc(String response) {
        owner.owner.owner.adapter.remove(position); //删除这条动态
        LogUtil.info("------" + position + "------" + owner.owner.owner.adapter.getItemCount());
        // Drops this row's entry, kept under its position.
        owner.owner.owner.adapter.expandedStates.remove(position);
        // When the deleted item was the last one, no rows follow and nothing is rebound. Example:
        // with 10 items, deleting position 3 leaves 9, so 6 items from position 3 to 8 are
        // notified.
        if (position != owner.owner.owner.adapter.getItemCount()) {
            owner.owner.owner.adapter.notifyItemRangeChanged(position, owner.owner.owner.adapter.getItemCount() - position);
        }
    }
}
