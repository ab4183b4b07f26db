/*
 * Negative-button handler for the adapter's delete confirmation dialog. It only dismisses the
 * shared dialog that showDeleteDialog created.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class CancelClickListener implements TwoButtonDialog.OnNegativeListener {
    final ConversationAdapter2 adapter;

    CancelClickListener(ConversationAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNegativeClick() {
        adapter.dialog.dismiss();
    }
}
