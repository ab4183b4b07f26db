/*
 * Positive-button handler for the adapter's delete confirmation dialog. It dismisses the shared
 * dialog that showDeleteDialog created.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class DismissListener implements TwoButtonDialog.OnPositiveListener {
    final ConversationAdapter2 adapter;

    DismissListener(ConversationAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPositiveClick() {
        adapter.dialog.dismiss();
    }
}
