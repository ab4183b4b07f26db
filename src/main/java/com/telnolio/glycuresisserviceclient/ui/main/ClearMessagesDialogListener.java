/*
 * Handles the answer to a confirm dialog for a ChatFragment: only a positive answer clears the
 * conversation's stored messages, if a conversation exists, and then refreshes the message
 * adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;

import com.hyphenate.easeui.widget.EaseAlertDialog;

class ClearMessagesDialogListener
    implements EaseAlertDialog.AlertDialogUser
{
    final ChatFragment fragment;

    ClearMessagesDialogListener(ChatFragment chatfragment)
    {
        super();
        fragment = chatfragment;
    }

    @Override
    public void onResult(boolean flag, Bundle bundle)
    {
        if (flag)
        {
            if (fragment.conversation != null)
            {
                fragment.conversation.clearAllMessages();
            }
            fragment.messageAdapter.refresh();
        }
    }
}
