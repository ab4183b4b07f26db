// Stand-in for the app's modified EaseUI conversation adapter: one row per conversation with the
// name (the user's nick, or the group's name, else the id), the last message, its time and the
// unread count. After filling a row it hands the row's views to the app's OnItemGetViewLis, which
// may change them. The adapter shows the list it is given, so changes to that list show after
// notifyDataSetChanged; filter shows only the conversations whose name contains the text.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows come from rows(), which returns the snapshot built by filter while a filter text is active
 * and otherwise the list passed to the constructor. The snapshot is copied when filter runs, so
 * conversations added to or removed from that list do not show in a filtered view until filter
 * runs again; a null or empty text drops the snapshot. The resource argument is ignored, and each
 * row's views are built in code, not inflated.
 */
public class EaseConversationAdapter2 extends BaseAdapter {

    /** Lets the app change a row after the adapter filled it. */
    public interface OnItemGetViewLis {
        void getView(String conversationId, int position, ViewHolder holder);
    }

    /** The views of a row. */
    public static class ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView message;
        public TextView time;
        public TextView unreadLabel;
    }

    private final Context context;
    private final List<EMConversation> conversations;
    private List<EMConversation> shown;
    private OnItemGetViewLis onItemGetViewLis;

    public EaseConversationAdapter2(Context context, int resource, List<EMConversation> objects) {
        this.context = context;
        this.conversations = objects;
    }

    public void setOnItemGetViewLis(OnItemGetViewLis lis) {
        this.onItemGetViewLis = lis;
    }

    /** Shows only conversations whose name contains the text; an empty text shows all. */
    public void filter(CharSequence text) {
        if (text == null || text.length() == 0) {
            shown = null;
        } else {
            shown = new ArrayList<>();
            for (EMConversation conversation : conversations) {
                if (nameOf(conversation).contains(text)) {
                    shown.add(conversation);
                }
            }
        }
        notifyDataSetChanged();
    }

    private List<EMConversation> rows() {
        return shown != null ? shown : conversations;
    }

    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public EMConversation getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.avatar = new ImageView(context);
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            row.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder.name = new TextView(context);
            holder.name.setTextSize(16);
            holder.message = new TextView(context);
            holder.message.setTextColor(Color.GRAY);
            holder.message.setSingleLine(true);
            texts.addView(holder.name);
            texts.addView(holder.message);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.time = new TextView(context);
            holder.time.setTextColor(Color.GRAY);
            holder.unreadLabel = new TextView(context);
            holder.unreadLabel.setTextColor(Color.RED);
            row.addView(holder.time);
            row.addView(holder.unreadLabel);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        holder.name.setText(nameOf(conversation));
        int avatar = context.getResources().getIdentifier("ease_default_avatar", "drawable", context.getPackageName());
        if (avatar != 0) {
            holder.avatar.setImageResource(avatar);
        }
        int unread = conversation.getUnreadMsgCount();
        holder.unreadLabel.setText(unread > 0 ? String.valueOf(unread) : "");
        holder.unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            holder.message.setText(EaseSmileUtils.getSmiledText(context, summaryOf(last)));
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        } else {
            holder.message.setText("");
            holder.time.setText("");
        }
        if (onItemGetViewLis != null) {
            onItemGetViewLis.getView(conversation.conversationId(), position, holder);
        }
        return convertView;
    }

    private String nameOf(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            return group != null && group.getGroupName() != null ? group.getGroupName() : id;
        }
        EaseUser user = EaseUserUtils.getUserInfo(id);
        return user != null ? user.getNick() : id;
    }

    private static String summaryOf(EMMessage message) {
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case TXT:
                return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            default:
                return "";
        }
    }
}
