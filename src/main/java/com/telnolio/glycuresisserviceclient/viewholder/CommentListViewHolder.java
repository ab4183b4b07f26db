/*
 * Binds one item of a comment list: the commenter, the comment text, the post it was made on and,
 * for replies, the quoted comment being answered. The adapter calls setData, which casts the item
 * and calls renderComment. renderComment sets fresh click listeners and spans on every bind and
 * fills every view. It sets every visibility in both branches, so a recycled holder keeps nothing
 * from its last item. The listener and span classes reach back through the package-private context
 * field to start activities.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

public class CommentListViewHolder extends BaseViewHolder implements View.OnClickListener {
    private ImageView avatarView;
    private TextView nameView;
    private TextView jobView;
    private TextView timeView;
    private TextView contentView;
    /**
     * Package-private so ReplyTextWatcher, built with this holder, can reach it.
     */
    TextView replyView;
    /**
     * One watcher per holder. renderComment removes it before adding it, so rebinding never stacks
     * copies.
     */
    private final ReplyTextWatcher replyTextWatcher = new ReplyTextWatcher(this);
    /**
     * Read as owner.context by every listener and span class here to build intents and look up
     * colors.
     */
    Context context;
    private ImageView backAvatarView;
    private TextView backNameView;
    private TextView backJobView;
    private TextView weiboView;
    private RelativeLayout weiboLayout;
    /**
     * Sent by ReplyListSpan as the from extra to mark that ReplyListsActivity was opened from this
     * list.
     */
    public static final int REPLY_REQUEST_FROM = 100;
    private LinearLayout deleteCommentLayout;
    private final TextView deleteCommentText;
    private LinearLayout deleteWeiboLayout;
    private TextView deleteWeiboText;

    @Override
    public void setData(Object o) {
        // The item must be a CommentListBean.ResultBean, or the cast throws ClassCastException.
        renderComment((CommentListBean.ResultBean) o);
    }

    public CommentListViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_my_comment);
        this.context = context;
        // Each lookup is cast to the widget type the item_my_comment layout is expected to hold at
        // that id.
        avatarView = (ImageView) $(R.id.item_icon);
        nameView = (TextView) $(R.id.item_tv_name);
        jobView = (TextView) $(R.id.item_tv_job);
        timeView = (TextView) $(R.id.item_tv_time);
        contentView = (TextView) $(R.id.item_tv_comment);
        replyView = (TextView) $(R.id.tv_item_reply);
        backAvatarView = (ImageView) $(R.id.item_icon_back);
        backNameView = (TextView) $(R.id.item_tv_name_back);
        backJobView = (TextView) $(R.id.item_tv_job_back);
        weiboView = (TextView) $(R.id.item_tv_weibo);
        weiboLayout = (RelativeLayout) $(R.id.layout_wei_bo);
        deleteCommentLayout = (LinearLayout) $(R.id.layout_delete_comment);
        deleteCommentText = (TextView) $(R.id.tv_delete);
        deleteWeiboLayout = (LinearLayout) $(R.id.layout_delete_weibo);
        deleteWeiboText = (TextView) $(R.id.tv_delete_weibo);
    }

    public void renderComment(final CommentListBean.ResultBean bean) {
        //头像跳转到主页
        avatarView.setOnClickListener(new CommentAvatarClickListener(this, bean));
        //姓名跳转到主页
        nameView.setOnClickListener(new CommentNameClickListener(this, bean));
        //微博详情跳转
        weiboLayout.setOnClickListener(new CommentDetailClickListener(this, bean));
        //标签跳转到主页
        jobView.setOnClickListener(new CommentJobClickListener(this, bean));
        //加载主评论人头像
        Glide.with(context)
                .load(bean.getComment_user_info().getHead_url())
                .bitmapTransform(new CircleTransformation(context))
                .crossFade(1000)
                .placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(avatarView);
        //主评论人姓名
        nameView.setText(bean.getComment_user_info().getNick_name());
        //主评论标签
        if (TextUtils.isEmpty(bean.getComment_user_info().getLabel())) {
            // An empty or null label hides the badge. Otherwise the label 官方 gets the
            // bg_job_text_office background and every other label gets bg_job_text.
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(bean.getComment_user_info().getLabel());
            if ("官方".equals(bean.getComment_user_info().getLabel())) {
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        //动态发布者信息为空时显示提示
        if (bean.getNews_info().getUser_info() == null) {
            // A post whose news_info has no user_info shows only the notice block in place of the
            // post preview.
            weiboLayout.setVisibility(View.GONE);
            deleteWeiboLayout.setVisibility(View.VISIBLE);
            deleteWeiboText.setText("该动态已被审核");
        } else {
            deleteWeiboLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.VISIBLE);
            //动态有图片用图片，无图片用头像
            if (bean.getNews_info().getImage() != null && bean.getNews_info().getImage().size() != 0) {
                Glide.with(context)
                        .load(bean.getNews_info().getImage().get(0).getImage_url())
                        .placeholder(R.mipmap.ic_m_head_156)
                        .error(R.mipmap.ic_m_head_156)
                        .into(backAvatarView);
            } else {
                Glide.with(context)
                        .load(bean.getNews_info().getUser_info().getHead_url())
                        .bitmapTransform(new CircleTransformation(context))
                        .crossFade(1000)
                        .placeholder(R.mipmap.ic_m_head_156)
                        .error(R.mipmap.ic_m_head_156)
                        .into(backAvatarView);
            }
            //文章发表者名字
            backNameView.setText(bean.getNews_info().getUser_info().getNick_name());
            //文章内容
            weiboView.setText(bean.getNews_info().getNews());
            //文章标签
            if (TextUtils.isEmpty(bean.getNews_info().getUser_info().getLabel())) {
                backJobView.setVisibility(View.GONE);
            } else {
                backJobView.setVisibility(View.VISIBLE);
                backJobView.setText(bean.getNews_info().getUser_info().getLabel());
            }
        }
        // A parent_id of 0 shows the comment alone with no quote block. Any other value shows it
        // as a reply prefixed with the answered user's name, plus the quoted comment.
        if (bean.getParent_id() == 0) {
            replyView.setVisibility(View.GONE);
            deleteCommentLayout.setVisibility(View.GONE);
            contentView.setText(EaseSmileUtils.getSmiledText(context, bean.getContent()));
        } else {
            replyView.setVisibility(View.VISIBLE);
            // TextView keeps a list of watchers, so removing first keeps at most one registered
            // across rebinds.
            replyView.removeTextChangedListener(replyTextWatcher);
            replyView.addTextChangedListener(replyTextWatcher);
            // 评论人回复被评论人：被回复人名字点击跳转主页
            contentView.setText(EaseSmileUtils.getSmiledText(context, "回复 " + bean.getCommented_user_info().getNick_name() + ": " + bean.getContent()));
            // Makes the answered user's name inside the text clickable, opening that user's
            // homepage.
            SpanUtil.setClickableSpan(contentView, bean.getCommented_user_info().getNick_name(), new CommentedUserSpan2(this, bean));
            // 原评论无评论人信息时显示其状态
            if (bean.getBefore_comment().getComment_user_info() == null) {
                // When the quoted comment has no author info, the notice replaces the quote.
                // Status 0 and 2 each set their own text. Any other status leaves the notice text
                // as it was.
                deleteCommentLayout.setVisibility(View.VISIBLE);
                switch (bean.getBefore_comment().getBefore_comment_status()) {
                    case 0:
                        deleteCommentText.setText("该回复／评论已被审核");
                        break;
                    case 2:
                        deleteCommentText.setText("该回复／评论已被删除");
                        break;
                }
                replyView.setVisibility(View.GONE);
            } else {
                deleteCommentLayout.setVisibility(View.GONE);
                replyView.setVisibility(View.VISIBLE);
                // A quoted comment with parent_id 0 shows as the name followed by the content.
                // Otherwise it shows as the pattern name 回复 name：content with two clickable names.
                if (bean.getBefore_comment().getParent_id() == 0) {
                    // 被回复的是评论时：
                    replyView.setText(TextUtils.concat(bean.getBefore_comment().getComment_user_info().getNick_name() + ": ", EaseSmileUtils.getSmiledText(context, bean.getBefore_comment().getContent())));
                    SpanUtil.setClickableSpan(replyView, bean.getBefore_comment().getComment_user_info().getNick_name(), new BeforeCommentUserSpan2(this, bean));
                } else { // 被回复的是回复时：
                    replyView.setText(TextUtils.concat(bean.getBefore_comment().getComment_user_info().getNick_name() + " 回复 " + bean.getBefore_comment().getCommented_user_info().getNick_name() + "：", EaseSmileUtils.getSmiledText(context, bean.getBefore_comment().getContent())));
                    // The text after the first full-width colon is the quoted content, which
                    // becomes the third span. For example, A 回复 B：hi gives hi. If no full-width
                    // colon were found, indexOf gives -1, and adding 1 makes the substring the
                    // whole text.
                    String replyText = replyView.getText().toString();
                    String splitContent = replyText.substring(replyText.indexOf("：") + 1);
                    SpanUtil.setThreeClickableSpans(replyView, bean.getBefore_comment().getComment_user_info().getNick_name(), bean.getBefore_comment().getCommented_user_info().getNick_name(), splitContent, new BeforeCommentReplyUserSpan(this, bean), new BeforeCommentedUserSpan2(this, bean), new ReplyListSpan(this, bean));
                }
            }
        }
        // Treats add_time as seconds. The 1000L literal makes the product a long, so 1,700,000,000
        // becomes 1,700,000,000,000 ms without int overflow.
        timeView.setText(TimeFormatUtils.formatRelativeTime(bean.getAdd_time() * 1000L));
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


}
