// Stand-in for the EaseUI kit: the base of a chat message row, a plain vertical LinearLayout.
// A row builds its views once (onInflateView) and shows a message in them (onSetUpView); the
// list's adapter hands a reused row a new message through setUpView.
// A tap on the row is a tap on the message's bubble and a long press a long press on it; a row
// that shows an avatar or a resend button sets userAvatarView / resendView, whose taps go to the
// list's item-click listener too.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected View userAvatarView;
    protected View resendView;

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

    /** Shows a message and sends the row's taps to the listener (may be null). */
    public void setUpView(EMMessage message, int position,
                          EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        setUpView(message, position);
        setClickListeners();
    }

    private void setClickListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(message);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
        if (resendView != null) {
            resendView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }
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
