// Stand-in for the EaseUI kit: the base of a chat message row, a plain vertical LinearLayout.
// A row builds its views once (onInflateView) and shows a message in them (onSetUpView); the
// list's adapter hands a reused row a new message through setUpView.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        setUpView(message, position);
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    public EMMessage getMessage() {
        return message;
    }

    /** The message's text: the text body's content, or "" for other bodies. */
    protected String messageText() {
        EMMessageBody body = message.getBody();
        return body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
    }

    /** Builds the row's views. */
    protected abstract void onInflateView();

    /** Shows the current message in the views. */
    protected abstract void onSetUpView();
}
