/*
 * Row holder for a list of the user's own article comments, used through EasyRecyclerView's
 * BaseViewHolder. The adapter calls setData, which casts the item and passes it to bind. bind
 * rewires every click listener with the current bean and loads the avatar and article image
 * through Glide. It then picks one of four layouts: a top-level comment, a reply whose earlier
 * comment is gone, a reply to a top-level comment, or a reply to a reply. Because holders are
 * recycled, each branch sets the visibility of the views it toggles.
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

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

public class MyCommentViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    /**
     * Set only by the (ViewGroup, Context) constructor; Glide and the emoji parser both need it in
     * bind.
     */
    Context context;
    private ImageView iconView;
    private TextView nameView;
    private TextView jobView;
    private TextView timeView;
    private TextView commentView;
    private TextView backNameView;
    private TextView backJobView;
    private ImageView backIconView;
    private RelativeLayout weiboLayout;
    private TextView weiboView;
    private LinearLayout deleteCommentLayout;
    private TextView deleteCommentText;
    private LinearLayout deleteWeiboLayout;
    private TextView deleteWeiboText;
    public static final int PAGE_SIZE = 100;
    private View bottomDivider;
    TextView replyView;
    /**
     * One watcher per holder. bind removes it before adding it again, so a recycled row never
     * holds it twice.
     */
    private final ReplyTextWatcher replyTextWatcher = new ReplyTextWatcher(this);


    /**
     * This constructor looks up no child views and sets no context, while bind relies on the
     * fields that only the other constructor fills.
     */
    public MyCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((ArticleMyCommentBean.ResultBean) data);
    }

    /**
     * Inflates item_my_comment into the parent and resolves each child field once with
     * BaseViewHolder's $ lookup.
     */
    public MyCommentViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_my_comment);
        this.context = context;
        bottomDivider = $(R.id.view_bottom_div);
        iconView = (ImageView) $(R.id.item_icon);
        nameView = (TextView) $(R.id.item_tv_name);
        jobView = (TextView) $(R.id.item_tv_job);
        timeView = (TextView) $(R.id.item_tv_time);
        commentView = (TextView) $(R.id.item_tv_comment);
        replyView = (TextView) $(R.id.tv_item_reply);
        backIconView = (ImageView) $(R.id.item_icon_back);
        backNameView = (TextView) $(R.id.item_tv_name_back);
        backJobView = (TextView) $(R.id.item_tv_job_back);
        weiboView = (TextView) $(R.id.item_tv_weibo);
        weiboLayout = (RelativeLayout) $(R.id.layout_wei_bo);
        deleteCommentLayout = (LinearLayout) $(R.id.layout_delete_comment);
        deleteCommentText = (TextView) $(R.id.tv_delete);
        deleteWeiboLayout = (LinearLayout) $(R.id.layout_delete_weibo);
        deleteWeiboText = (TextView) $(R.id.tv_delete_weibo);
    }

    public void bind(final ArticleMyCommentBean.ResultBean resultBean) {
        super.setData(resultBean);
        // The divider is hidden only on the row whose data position is two below the item count.
        // With 10 items that is position 8; every other row shows it.
        if (getDataPosition() == getOwnerAdapter().getItemCount() - 2) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on each bind so they hold this bean, not the bean from an earlier
        // use of the recycled row.
        iconView.setOnClickListener(new CommentAuthorLinkListener(this, resultBean));
        nameView.setOnClickListener(new CommentAuthorAvatarListener(this, resultBean));
        weiboLayout.setOnClickListener(new ArticleOpenListener(this, resultBean));
        itemView.setOnClickListener(new ArticleOpenAvatarListener(this, resultBean));
        jobView.setOnClickListener(new CommentAuthorNameListener(this, resultBean));
        //成员变量设置内容
        com.bumptech.glide.Glide.with(context)
                .load(resultBean.getComment_user_info().getHead_url())
                .bitmapTransform(new CircleTransformation(context))
                .crossFade(1000).placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(iconView);
        nameView.setText(resultBean.getComment_user_info().getNick_name());
        // With no label, the job badge is hidden. Otherwise it is shown again, since a recycled
        // row may have hidden it, and the label 官方 gets its own background.
        if (TextUtils.isEmpty(resultBean.getComment_user_info().getLabel())) {
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(resultBean.getComment_user_info().getLabel());
            if ("官方".equals(resultBean.getComment_user_info().getLabel())) {
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        // Status 0 swaps the article preview for a notice. Any other value shows the article's
        // image and title, with the back name and job hidden.
        if (resultBean.getParent_comment_status() == 0) {
            weiboLayout.setVisibility(View.GONE);
            deleteWeiboLayout.setVisibility(View.VISIBLE);
            deleteWeiboText.setText("该文章审核未通过");
        } else {
            deleteWeiboLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context)
                    .load(resultBean.getArticle_info().getImage())
                    .bitmapTransform(new CircleTransformation(context))
                    .crossFade(1000).placeholder(R.mipmap.ic_image_text2x)
                    .error(R.mipmap.ic_image_text2x)
                    .into(backIconView);
            backNameView.setVisibility(View.GONE);
            weiboView.setText(resultBean.getArticle_info().getTitle());
            backJobView.setVisibility(View.GONE);
        }
        // add_time is in seconds. The 1000L makes the product a long, since for example
        // 1,500,000,000 × 1000 would overflow an int.
        timeView.setText(TimeFormatUtils.formatRelativeTime(resultBean.getAdd_time()*1000L));
        // A parent_id of 0 marks a top-level comment: only its own text is shown, passed through
        // EaseSmileUtils.getSmiledText, and both reply areas are hidden.
        if (resultBean.getParent_id()==0){
            replyView.setVisibility(View.GONE);
            deleteCommentLayout.setVisibility(View.GONE);
            commentView.setText(EaseSmileUtils.getSmiledText(context, resultBean.getContent()));
        }else{
            replyView.setVisibility(View.VISIBLE);
            // A reply starts with "回复 ", the replied-to nickname and ": ". That nickname is then
            // passed to SpanUtil.setClickableSpan with a CommentedUserSpan4.
            commentView.setText(TextUtils.concat("回复 " + resultBean.getCommented_user_info().getNick_name() + ": ", EaseSmileUtils.getSmiledText(context, resultBean.getContent())));
            SpanUtil.setClickableSpan(commentView, resultBean.getCommented_user_info().getNick_name(), new CommentedUserSpan4(this, resultBean));
            // When the earlier comment has no author info, the removed notice is shown and the
            // quote is hidden. Only statuses 0 and 2 set the notice text, so any other value keeps
            // whatever text the view already had.
            if (resultBean.getBefore_comment().getComment_user_info()==null){
                deleteCommentLayout.setVisibility(View.VISIBLE);
                switch (resultBean.getBefore_comment().getBefore_comment_status()) {
                    case 0:
                        deleteCommentText.setText("该回复／评论已被审核");
                        break;
                    case 2:
                        deleteCommentText.setText("该回复／评论已被删除");
                        break;
                }
                replyView.setVisibility(View.GONE);
            }else{
                deleteCommentLayout.setVisibility(View.GONE);
                replyView.setVisibility(View.VISIBLE);
                // An earlier comment with parent_id 0 is quoted as "name: content". Otherwise it
                // is quoted as "name 回复 name：content", with a full-width colon.
                if (resultBean.getBefore_comment().getParent_id()==0){
                    // Removing and then adding keeps exactly one registration of the watcher
                    // before setText triggers it.
                    replyView.removeTextChangedListener(replyTextWatcher);
                    replyView.addTextChangedListener(replyTextWatcher);
                    replyView.setText(TextUtils.concat(resultBean.getBefore_comment().getComment_user_info().getNick_name() + ": ", EaseSmileUtils.getSmiledText(context, resultBean.getBefore_comment().getContent())));
                    SpanUtil.setClickableSpan(replyView, resultBean.getBefore_comment().getComment_user_info().getNick_name(), new BeforeCommentAuthorNameSpan(this, resultBean));
                }else{
                    replyView.removeTextChangedListener(replyTextWatcher);
                    replyView.addTextChangedListener(replyTextWatcher);
                    replyView.setText(TextUtils.concat(resultBean.getBefore_comment().getComment_user_info().getNick_name() + " 回复 " + resultBean.getBefore_comment().getCommented_user_info().getNick_name() + "：", EaseSmileUtils.getSmiledText(context, resultBean.getBefore_comment().getContent())));
                    // Takes the text after the "name 回复 name：" prefix written just
                    // above. The separator in both lines must stay the same.
                    String reply_str=replyView.getText().toString().substring((resultBean.getBefore_comment().getComment_user_info().getNick_name() + " 回复 " + resultBean.getBefore_comment().getCommented_user_info().getNick_name() + "：").length());
                    // With nicknames A and B, the prefix "A 回复 B：" is 7 characters, so the text "A
                    // 回复 B：hi" leaves reply_str as "hi". The two names and that remainder go to
                    // SpanUtil, each with its own span.
                    SpanUtil.setThreeClickableSpans(replyView,resultBean.getBefore_comment().getComment_user_info().getNick_name(),
                            resultBean.getBefore_comment().getCommented_user_info().getNick_name(),reply_str,
                            new BeforeCommentAuthorSpan(this,resultBean),
                            new BeforeCommentedUserSpan4(this,resultBean),
                            new ArticleTitleSpan(this,resultBean));
                }

            }
        }
        // Writes the same relative time as above, again from add_time in seconds times 1000L.
        timeView.setText(TimeFormatUtils.formatRelativeTime(resultBean.getAdd_time() * 1000L));
    }
}
