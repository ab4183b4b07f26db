/*
 * Backs the comment list for one news item: it fetches pages of comments over HTTP and renders
 * each row with its author, label, like state and up to two inline replies. It sends taps on a row
 * to the reply, like, delete and profile actions. The comments list is shared state: the list
 * callbacks replace or extend it and call notifyDataSetChanged, while getView and the per-row
 * listener and span objects read it by index. The constructor calls loadComments, which resets the
 * page counter to 1, and each loadMoreComments call increments it before asking for the next page.
 * A counted progress dialog covers overlapping requests.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.ReplyListsActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseAdapter implements View.OnClickListener {
    public static final String TAG = "CommentFragmentAdapter";
    /**
     * Rows in display order. The constructor replaces this empty list with the caller's list, so
     * the caller and the callbacks in this package read and change the same instance.
     */
    List<ListCommentBean.ResultBean> comments = new ArrayList<>();
    /**
     * Index most recently passed to getView; onClick reads the row at this index.
     */
    private int position;
    /**
     * Last page requested: 1 after loadComments, and one higher after each loadMoreComments call.
     */
    private int pageNum = 1;
    private int newsId;
    private int commentedUserId;
    /**
     * Comment id whose row gets the item_color background; CommentListCallback also moves this
     * comment to the top of the first page.
     */
    public int highlightCommentId;
    EditText inputEditText;
    DeleteDialog replyDialog;
    Context mContext;
    CommentDetialActivity mainActivity;
    // 大于0说明正在加载
    public int loadingCount;
    /**
     * Shared by showLoading and hideLoading so that overlapping requests use a single dialog.
     */
    public ProgressDialog loadingDialog;

    /**
     * Starts the first page request at once, so the list and ids must be ready when the adapter is
     * built.
     */
    public CommentAdapter(Context context, List<ListCommentBean.ResultBean> comments, EditText inputEditText, int newsId, int commentedUserId, int highlightCommentId) {
        mContext = context;
        this.comments = comments;
        this.inputEditText = inputEditText;
        // The context must be a CommentDetialActivity, or this cast throws ClassCastException.
        mainActivity = (CommentDetialActivity) mContext;
        this.newsId = newsId;
        this.commentedUserId = commentedUserId;
        this.highlightCommentId = highlightCommentId;
        // loadComments never touches loadingDialog, so starting it before the dialog exists does
        // not reach the null field.
        loadComments();
        loadingDialog = new ProgressDialog(mContext);
        loadingDialog.setMessage(mContext.getString(R.string.loading));
    }

    /**
     * Increments the pending count and calls show only if the dialog is not already visible, so
     * two overlapping requests show one dialog.
     */
    public void showLoading() {
        loadingCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only when the count reaches zero or less; e.g. after two showLoading calls, the
     * first hideLoading leaves the count at 1 and the dialog still up. The message is reset so
     * that text set while loading does not carry over to the next show.
     */
    public void hideLoading() {
        loadingDialog.setMessage(mContext.getString(R.string.loading));
        loadingCount--;
        if (loadingCount <= 0) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests page 1 with page size 20 and hands the result to CommentListCallback, which
     * replaces the whole list; no loading dialog is shown for this request.
     */
    public void loadComments() {
        pageNum = 1;
        //加载评论界面评论列表
        Map<String, String> params = new HashMap<>();
        params.put("news_id", "" + newsId);
        params.put("commented_user_id", "" + commentedUserId);
        // Every request built in this class sends role_type 2.
        params.put("role_type", "2");
        params.put("page_num", "1");
        params.put("page_size", "20");
        HttpUtil.getByMap("https://api.service.example/friend/dynamics/commentList", params, new CommentListCallback(this));
    }

    /**
     * Shows the dialog, advances pageNum and requests that page; e.g. loadComments followed by two
     * calls here asks for page 3. The response goes to CommentListCallback2 rather than
     * CommentListCallback.
     */
    public void loadMoreComments() {
        showLoading();
        pageNum++;
        //加载评论界面评论列表
        Map<String, String> params = new HashMap<>();
        params.put("news_id", "" + newsId);
        params.put("commented_user_id", "" + commentedUserId);
        params.put("role_type", "2");
        params.put("page_num", "" + pageNum);
        params.put("page_size", "20");
        HttpUtil.getByMap("https://api.service.example/friend/dynamics/commentList", params, new CommentListCallback2(this));
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row index, so it changes whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int index, View view, ViewGroup viewGroup) {

        this.position = index;
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.comment_lists, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ListCommentBean.ResultBean bean = comments.get(index);
        // Both branches set a color, so a recycled row that was highlighted goes back to white.
        if (highlightCommentId == bean.getNews_comment_id()) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.item_color));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Each listener captures the index, not the bean, so it reads whatever sits at that index
        // in comments when it is tapped.
        holder.replyNum.setOnClickListener(new OpenReplyListListener(this, index));
        holder.icon.setOnClickListener(new OpenAvatarListener(this, index));
        holder.name.setOnClickListener(new OpenNickNameListener(this, index));
        holder.content.setOnClickListener(new ReplyToCommentListener(this, index));
        holder.replyText.setOnClickListener(new ReplyToFirstReplyListener(this, index));
        holder.deleteText.setOnClickListener(new ReplyToSecondReplyListener(this, index));
        holder.likeLayout.setOnClickListener(new LikeClickListener(this, index, holder));

        CircleTransformation transform = new CircleTransformation(mContext);
        // Loads the avatar through CircleTransformation with a 1000 ms cross-fade; the default
        // head image shows while loading and on failure.
        Glide.with(mContext).load(comments.get(index).getHead_url()).
                bitmapTransform(transform).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).
                into(holder.icon);
        holder.name.setText(comments.get(index).getNick_name());

        // like_status 1 gives the green thumb and count; any other value gives the gray default.
        if (comments.get(index).getLike_status() == 1) {
            holder.likeIcon.setImageResource(R.mipmap.choose_thumbs);
            holder.likeNum.setTextColor(mContext.getResources().getColor(R.color.green_tab));
        } else {
            holder.likeIcon.setImageResource(R.mipmap.thumbs);
            holder.likeNum.setTextColor(mContext.getResources().getColor(R.color.gray_313131));
        }

        // A null or empty label hides the badge. The label 官方 gets its own background drawable,
        // and any other label gets the standard one.
        if (TextUtils.isEmpty(comments.get(index).getLabel())) {
            holder.job.setVisibility(View.GONE);
        } else {
            holder.job.setVisibility(View.VISIBLE);
            holder.job.setText(comments.get(index).getLabel());
            if ("官方".equals(comments.get(index).getLabel())) {
                holder.job.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                holder.job.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        holder.content.setText(EaseSmileUtils.getSmiledText(mContext, comments.get(index).getContent()));

        //判断Reply大小,确定底部是否展示第一个第二回复
        if (comments.get(index).getReply().size() == 0) {
            holder.moreLayout.setVisibility(View.GONE);
        } else {
            // From here the reply list has at least one element, so get(0) has an entry to read.
            holder.moreLayout.setVisibility(View.VISIBLE);
            //判断Replay个数
            if (comments.get(index).getReply_num() >= 2) {
                // reply_num is the server's total, but only the first two list entries are shown.
                // This branch reads get(1), so it relies on the list holding two entries whenever
                // reply_num is 2 or more.
                holder.deleteLayout.setVisibility(View.VISIBLE);

                //判断Replay个数
                if (comments.get(index).getReply_num() > 2) {
                    // The link appears only when there are more replies than the two shown; e.g.
                    // reply_num 5 gives 共5条回复 >>, and reply_num 2 hides it.
                    holder.replyNum.setVisibility(View.VISIBLE);
                    holder.replyNum.setText("共" + comments.get(index).getReply_num() + "条回复 >>");
                } else {
                    holder.replyNum.setVisibility(View.GONE);
                }
                // Builds the "A 回复 B" header of each reply; SpanUtil below turns both names into
                // tappable spans.
                holder.replyName.setText(comments.get(index).getReply().get(0).getComment_nick() + " 回复 " + comments.get(index).getReply().get(0).getCommented_nick());
                holder.deleteName.setText(comments.get(index).getReply().get(1).getComment_nick() + " 回复 " + comments.get(index).getReply().get(1).getCommented_nick());
                Spannable spanText = EaseSmileUtils.getSmiledText(mContext, comments.get(index).getReply().get(0).getContent());
                holder.replyText.setText(spanText);
                Spannable spanText1 = EaseSmileUtils.getSmiledText(mContext, comments.get(index).getReply().get(1).getContent());
                holder.deleteText.setText(spanText1);
                // add_time is in seconds. Multiplying by 1000L turns it into milliseconds using
                // long arithmetic, because 1,500,000,000 × 1000 would exceed the int range.
                holder.replyTime.setText(TimeFormatUtils.formatRelativeTime(comments.get(index).getReply().get(0).getAdd_time() * 1000L));
                holder.deleteTime.setText(TimeFormatUtils.formatRelativeTime(comments.get(index).getReply().get(1).getAdd_time() * 1000L));

                //设置四个名字点击事件
                if (comments.get(index).getReply().get(0).getComment_nick().equals(comments.get(index).getReply().get(0).getCommented_nick())) {
                    SpanUtil.setTwoClickableSpans(holder.replyName, comments.get(index).getReply().get(0).getComment_nick(), " " + comments.get(index).getReply().get(0).getCommented_nick(),
                            new CommentUserLinkSpan(this, index), new CommentedUserLinkSpan(this, index));
                } else {
                    SpanUtil.setTwoClickableSpans(holder.replyName, comments.get(index).getReply().get(0).getComment_nick(), comments.get(index).getReply().get(0).getCommented_nick(),
                            new ReplyUserLinkSpan(this, index), new ReplyTargetLinkSpan(this, index));
                }
                // The same equal-name check applies to the second reply row; both branches use the
                // SecondReply span classes.
                if (comments.get(index).getReply().get(1).getComment_nick().equals(comments.get(index).getReply().get(1).getCommented_nick())) {
                    SpanUtil.setTwoClickableSpans(holder.deleteName, comments.get(index).getReply().get(1).getComment_nick(), " " + comments.get(index).getReply().get(1).getCommented_nick(),
                            new SecondReplyUserSpan(this, index), new SecondReplyCommentedUserSpan(this, index));
                } else {
                    SpanUtil.setTwoClickableSpans(holder.deleteName, comments.get(index).getReply().get(1).getComment_nick(), comments.get(index).getReply().get(1).getCommented_nick(),
                            new SecondReplyUserLinkSpan(this, index), new SecondReplyCommentedUserLinkSpan(this, index));
                }

            } else {
                // Only the first reply is shown, so the second row and the total link are hidden,
                // which also clears them on a recycled view.
                holder.replyNum.setVisibility(View.GONE);
                holder.deleteLayout.setVisibility(View.GONE);
                holder.replyName.setText(comments.get(index).getReply().get(0).getComment_nick() + " 回复 " + comments.get(index).getReply().get(0).getCommented_nick());
                Spannable spanText = EaseSmileUtils.getSmiledText(mContext, comments.get(index).getReply().get(0).getContent());
                holder.replyText.setText(spanText);
                holder.replyTime.setText(TimeFormatUtils.formatRelativeTime(comments.get(index).getReply().get(0).getAdd_time() * 1000L));
                Log.d(TAG, "index: " + comments.get(index).getReply().get(0).getComment_nick());
                Log.d(TAG, "index: " + comments.get(index).getReply().get(0).getCommented_nick());
                // Same equal-name rule as above, using the FirstReply span classes when the names
                // match.
                if (comments.get(index).getReply().get(0).getComment_nick().equals(comments.get(index).getReply().get(0).getCommented_nick())) {
                    SpanUtil.setTwoClickableSpans(holder.replyName, comments.get(index).getReply().get(0).getComment_nick(), " " + comments.get(index).getReply().get(0).getCommented_nick(),
                            new FirstReplyUserSpan(this, index), new FirstReplyCommentedUserSpan(this, index));
                } else {
                    SpanUtil.setTwoClickableSpans(holder.replyName, comments.get(index).getReply().get(0).getComment_nick(), comments.get(index).getReply().get(0).getCommented_nick(),
                            new ReplyUserLinkSpan(this, index), new ReplyTargetLinkSpan(this, index));
                }
            }
        }

        // A count of 0 shows the word 赞 instead of a number.
        if (comments.get(index).getLike_count() == 0) {
            holder.likeNum.setText("赞");
        } else {
            holder.likeNum.setText(comments.get(index).getLike_count() + "");
        }

        // The comment's own time uses the same seconds-to-milliseconds conversion as the replies.
        holder.time.setText(TimeFormatUtils.formatRelativeTime(comments.get(index).getAdd_time() * 1000L));

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reply_num://打开回复列表
                Intent intent = new Intent(mContext, ReplyListsActivity.class);
                intent.putExtra("newsCommentId", comments.get(position).getNews_comment_id());
                intent.putExtra("headUrl", comments.get(position).getHead_url());
                intent.putExtra("nick_name", comments.get(position).getNick_name());
                intent.putExtra("label", comments.get(position).getLabel());
                intent.putExtra("content", comments.get(position).getContent());
                intent.putExtra("total", comments.get(position).getReply_num());
                intent.putExtra("role_type_ed", comments.get(position).getRole_type_ed());
                intent.putExtra("newsId", comments.get(position).getNews_id());
                intent.putExtra("comment_user_id", comments.get(position).getComment_user_id());
                mContext.startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Toggles the like on the row at index: is_like is 1 when like_status is 0 and 0 otherwise, so
     * an already liked comment with status 1 sends is_like 0. LikeCallback is given the index and
     * the row's holder.
     */
    public void likeComment(ViewHolder holder, int index) {
        Map<String, String> likeParams = new HashMap<>();
        likeParams.put("nc_id", comments.get(index).getNews_comment_id() + "");
        // liked_user_id is the comment's author, and role_type_ed carries that author's role.
        likeParams.put("liked_user_id", comments.get(index).getComment_user_id() + "");
        likeParams.put("role_type", "2");
        likeParams.put("role_type_ed", comments.get(index).getRole_type() + "");
        likeParams.put("type", "1");
        likeParams.put("is_like", "" + (comments.get(index).getLike_status() == 0 ? 1 : 0));
        HttpUtil.getByMap("https://api.service.example/friend/dynamics/doLike", likeParams, new LikeCallback(this, index, holder));
    }

    /**
     * Builds a new DeleteDialog on each call and keeps it in replyDialog, dropping any earlier
     * reference. The CommentPopupListener is bound to commentLocation, and the dialog receives
     * replyLocation.
     */
    void showReplyDialog(int replyLocation, int commentLocation) {
        replyDialog = new DeleteDialog(mContext, new CommentPopupListener(this, commentLocation), replyLocation);
        replyDialog.show();
    }

    // 根据用户昵称弹出软键盘
    private void showReplyInput(String commentUserName) {
        // Focus is requested before showSoftInput, because the input method attaches to the
        // focused view.
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        inputEditText.setHint(commentUserName);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEditText, 0);
    }

    /**
     * Picks the id to delete. It is the top-level comment when the row has no replies or
     * replyLocation is -1, and otherwise the reply at replyLocation. E.g. (3, 1) deletes the
     * second reply under row 3, and (3, -1) deletes row 3 itself.
     */
    final void deleteComment(int commentLocation, int replyLocation) {
        //删除评论
        Map<String, String> likeParams = new HashMap<>();
        if (comments.get(commentLocation).getReply().size() == 0) {
            likeParams.put("news_comment_id", comments.get(commentLocation).getNews_comment_id() + "");
        } else {
            if (replyLocation == -1) {
                likeParams.put("news_comment_id", comments.get(commentLocation).getNews_comment_id() + "");
            } else {
                likeParams.put("news_comment_id", comments.get(commentLocation).getReply().get(replyLocation).getNews_comment_id() + "");
            }
        }
        likeParams.put("role_type", "2");
        // This is the only request here sent with POST, and its callback gets no row index.
        HttpUtil.postByMap("https://api.service.example/friend/dynamics/deleteComment", likeParams, new DeleteCommentCallback(this));
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById. The reply* fields belong to
     * the first inline reply and the delete* fields to the second, as getView uses them.
     */
    static class ViewHolder {
        public TextView replyNum, name, job, content, time, likeNum, replyName, replyTime, deleteName, deleteTime, replyText, deleteText;
        public ImageView icon, likeIcon;
        public LinearLayout moreLayout, replyLayout, deleteLayout, likeLayout;

        public ViewHolder(View convertView) {
            replyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            icon = (ImageView) convertView.findViewById(R.id.item_icon);
            name = (TextView) convertView.findViewById(R.id.item_tv_name);
            job = (TextView) convertView.findViewById(R.id.item_tv_job);
            content = (TextView) convertView.findViewById(R.id.item_tv_comment);
            replyText = (TextView) convertView.findViewById(R.id.tv_item_reply);
            deleteText = (TextView) convertView.findViewById(R.id.tv_item_delete);
            likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            moreLayout = (LinearLayout) convertView.findViewById(R.id.layout_more);
            replyName = (TextView) convertView.findViewById(R.id.tv_item_reply_name);
            replyTime = (TextView) convertView.findViewById(R.id.tv_item_reply_time);
            deleteName = (TextView) convertView.findViewById(R.id.tv_item_delete_name);
            deleteTime = (TextView) convertView.findViewById(R.id.tv_item_delete_time);
            replyLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply);
            deleteLayout = (LinearLayout) convertView.findViewById(R.id.layout_delete);
            time = (TextView) convertView.findViewById(R.id.item_tv_time);
            likeLayout = (LinearLayout) convertView.findViewById(R.id.layout_like);
            likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
        }
    }
}
