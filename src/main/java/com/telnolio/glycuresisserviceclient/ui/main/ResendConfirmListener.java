/*
 * Handles the resend dialog's answer: only a positive result (button true) resends the captured
 * message through the fragment; the bundle is never read.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;

/**
 * 传递给消息重新发送的监听器
 */
class ResendConfirmListener implements EaseAlertDialog.AlertDialogUser {

    final MessageItemClickListener listener;
    final EMMessage message;

    ResendConfirmListener(MessageItemClickListener messageItemClickListener, EMMessage eMMessage) {
        this.listener = messageItemClickListener;
        this.message = eMMessage;
    }

    @Override
    public void onResult(boolean button, Bundle reason) {
        if (button) {
            listener.fragment.resendMessage(message);
        }
    }
}
