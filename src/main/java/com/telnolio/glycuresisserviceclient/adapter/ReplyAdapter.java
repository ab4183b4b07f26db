/*
 * Lists the replies under a comment in a BaseAdapter and highlights the reply whose
 * news_comment_id equals the selectedCommentId given at construction. Each row shows the replier's
 * and the replied-to user's nicknames, the content with emoji rendered by EaseSmileUtils, and a
 * relative time. Tapping a nickname hands off to ReplyAuthorClickListener or
 * ReplyTargetClickListener, which read context and replies directly from this adapter.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends BaseAdapter implements View.OnClickListener {
    public static final String TAG = "ReplyListsAdapter";
    /**
     * This is package-private so the click listener classes can look up replies by position. The
     * constructor replaces the empty default list with the caller's list.
     */
    List<MoreReplyBean.ResultBean> replies = new ArrayList<>();
    Context context;
    /**
     * Each reply's news_comment_id is compared with this value to choose the row background.
     */
    private int selectedCommentId;

    public ReplyAdapter(List<MoreReplyBean.ResultBean> replies, Context context, int selectedCommentId) {
        this.replies = replies;
        this.context = context;
        this.selectedCommentId = selectedCommentId;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view. The holder is kept in the
        // view's tag so a reused row can skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_reply, null);
            viewHolder = new ReplyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }
        MoreReplyBean.ResultBean resultBean = replies.get(position);
        // Both branches set a colour because a recycled row would otherwise keep the previous
        // reply's highlight.
        if (selectedCommentId == resultBean.getNews_comment_id()) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.item_color));
        }else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // New listener objects are attached on every bind because each one captures the position,
        // and a recycled row must point at its current reply.
        viewHolder.hostView.setOnClickListener(new ReplyAuthorClickListener(this, position));
        viewHolder.guestView.setOnClickListener(new ReplyTargetClickListener(this, position));
        viewHolder.hostView.setText(replies.get(position).getComment_nick());
        viewHolder.guestView.setText(replies.get(position).getCommented_nick());
        viewHolder.contentView.setText(EaseSmileUtils.getSmiledText(context,
                replies.get(position).getContent()));
        // add_time is in seconds and is multiplied by 1000L to get milliseconds in long
        // arithmetic. For example, 1,600,000,000 seconds times 1000 is beyond the int range.
        viewHolder.timeView.setText(TimeFormatUtils.formatRelativeTime(replies.get(position).getAdd_time() * 1000L));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_tv_host:
                context.startActivity(new Intent(context, HomepageActivity.class));
                break;
            case R.id.item_tv_guest:
                context.startActivity(new Intent(context, HomepageActivity.class));
                break;
        }
    }

    /**
     * ReplyViewHolder caches the four TextViews of item_reply so that getView can fill a recycled
     * row without searching the view tree.
     */
    static
    class ReplyViewHolder {
        private final TextView hostView;
        private final TextView guestView;
        private final TextView contentView;
        private final TextView timeView;

        public ReplyViewHolder(View view) {
            hostView = (TextView) view.findViewById(R.id.item_tv_host);
            guestView = (TextView) view.findViewById(R.id.item_tv_guest);
            timeView = (TextView) view.findViewById(R.id.item_tv_time);
            contentView = (TextView) view.findViewById(R.id.item_tv_content);
        }
    }
}
