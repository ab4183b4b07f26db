/*
 * Handles the confirm button of the rename dialog: it sends the edited text as the new name for
 * the captured group id, then closes the dialog.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.custom.InputDialog;

class EditConfirmListener implements InputDialog.OnInputConfirmListener
{
    final GroupListAdapter adapter;
    final int              groupId;
    
    EditConfirmListener(final GroupListAdapter adapter, final int groupId) {
        super();
        this.adapter = adapter;
        this.groupId = groupId;
    }
    
    @Override
    public void onInputConfirm(final EditText editText) {
        // The text is sent as typed, with no trimming or empty check here.
        this.adapter.updateGroupName(this.groupId, editText.getText().toString());
        this.adapter.editDialog.dismiss();
    }
}
