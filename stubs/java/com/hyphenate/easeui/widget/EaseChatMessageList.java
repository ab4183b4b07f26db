// Stand-in for the EaseUI kit: the message list of a chat, a ListView inside a pull-to-refresh
// layout. It shows the loaded messages of one conversation as rows (the app's own rows from its
// row provider where it has one, else EaseChatRowText) and sends taps on them to the app's
// item-click listener. refresh* re-reads the conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    /** Told of taps on a message's parts. */
    public interface MessageListItemClickListener {
        void onResendClick(EMMessage message);

        /** True when the app handled the tap. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    protected EMConversation conversation;
    protected EaseCustomChatRowProvider customRowProvider;
    protected MessageListItemClickListener itemClickListener;
    protected boolean showUserNick;
    private final MessageAdapter adapter = new MessageAdapter();
    private List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL); // at its last row it stays there as the + panel resizes it
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with a user (chatType 1), group (2) or chat room (3), made empty when
     * there is none yet. The provider may be null.
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        EMConversation.EMConversationType type = chatType == 1 ? EMConversation.EMConversationType.Chat
                : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        customRowProvider = customChatRowProvider;
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    /** Re-reads the conversation's loaded messages. */
    public void refresh() {
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** Re-reads and shows the newest message. */
    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) {
            // after what else is due now: a refresh before the next layout (onResume's) drops a pending selection
            listView.post(() -> listView.setSelection(messages.size() - 1));
        }
    }

    /** Re-reads and shows the row at position. */
    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    /** The message shown at position, or null. */
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
        }

        /** 0 for the kit's row, else the provider's type. */
        @Override
        public int getItemViewType(int position) {
            return customRowProvider == null ? 0 : Math.max(0, customRowProvider.getCustomChatRowType(getItem(position)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : null;
            if (row == null) {
                if (getItemViewType(position) > 0) {
                    row = customRowProvider.getCustomChatRow(message, position, this);
                }
                if (row == null) {
                    row = new EaseChatRowText(getContext(), message, position, this);
                }
            }
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    }
}
