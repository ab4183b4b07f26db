/*
 * Routes taps on the chat message list to the fragment's optional messageCallback. Avatar clicks,
 * long clicks and bubble clicks are passed on only when a callback is set. A resend tap opens a
 * confirmation dialog, and its positive answer reaches resendMessage through
 * ResendConfirmListener.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.telnolio.glycuresisserviceclient.R;

class MessageItemClickListener implements EaseChatMessageList.MessageListItemClickListener {

        final ChatFragment fragment;

        MessageItemClickListener(ChatFragment chatFragment) {
            this.fragment = chatFragment;
        }

        @Override
        public void onUserAvatarClick(String username) {
            if (fragment.messageCallback != null) {
                fragment.messageCallback.onAvatarClick(username);
            }
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (fragment.messageCallback != null) {
                fragment.messageCallback.onAvatarLongClick(username);
            }
        }

        @Override
        public void onResendClick(final EMMessage message) {
            new EaseAlertDialog(fragment.getActivity(), R.string.resend, R.string.confirm_resend, null, new ResendConfirmListener(this, message), true).show();
        }

        @Override
        public void onBubbleLongClick(EMMessage message) {
            // The long-pressed message is stored on the fragment before the callback check, so it
            // is recorded even when no callback is set.
            fragment.selectedMessage = message;
            if (fragment.messageCallback != null) {
                fragment.messageCallback.onMessageLongClick(message);
            }
        }

        @Override
        public boolean onBubbleClick(EMMessage message) {
            // With no callback this returns false, reporting the click as not handled.
            return fragment.messageCallback != null && fragment.messageCallback.onMessageClick(message);
        }
    }
