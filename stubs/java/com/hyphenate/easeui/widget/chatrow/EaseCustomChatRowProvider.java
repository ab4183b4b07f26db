// Stand-in for the EaseUI kit: lets the app supply its own chat rows for some messages.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {

    /** How many custom row types the provider has (types 1..count). */
    int getCustomChatRowTypeCount();

    /** The custom type of a message, or 0 when the provider does not handle it. */
    int getCustomChatRowType(EMMessage message);

    /** The row for a message, or null when the provider does not handle it. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
