/*
 * Fills one row of a list of the user's own comments on articles: the commenter's avatar, name and
 * label, the article thumbnail and title or a status notice, a relative time, the comment text
 * and, for replies, the quoted earlier comment with clickable names. The adapter calls setData,
 * which casts the item to ArticleCommentMeBean.ResultBean and passes it to bindArticleComment.
 * That method sets every visibility on each call, because a recycled holder keeps whatever the
 * previous row left. Clicks go to listener and span objects built with this holder and the bean.
 * bindNewsComment is a separate path that marks @-mentioned nicknames in replyView.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.List;

public class ArticleCommentMeHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener {
    public static final String TAG = "ArticleCommentMeHolder";
    public static final int COUNT_LIMIT = 300;
    Context context;
    private View bottomDivider;
    private ImageView iconView;
    private TextView nameView;
    private TextView jobView;
    private TextView timeView;
    private TextView commentView;
    TextView replyView;
    /**
     * One watcher per holder, kept in a field so the same instance can be removed before it is
     * added again on each rebind.
     */
    private final ReplyTextWatcher replyTextWatcher = new ReplyTextWatcher(this);
    private ImageView iconBackView;
    private TextView nameBackView;
    private TextView jobBackView;
    private TextView weiboView;
    private RelativeLayout weiboLayout;
    private final LinearLayout deleteCommentLayout;
    private TextView deleteCommentView;
    private LinearLayout deleteWeiboLayout;
    private TextView deleteWeiboView;

    /**
     * Every child view is looked up once here in the item_my_comment layout; binding later only
     * updates the found views.
     */
    public ArticleCommentMeHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_my_comment);
        this.context = context;
        bottomDivider = $(R.id.view_bottom_div);
        iconView = (ImageView) $(R.id.item_icon);
        nameView = (TextView) $(R.id.item_tv_name);
        jobView = (TextView) $(R.id.item_tv_job);
        timeView = (TextView) $(R.id.item_tv_time);
        commentView = (TextView) $(R.id.item_tv_comment);
        replyView = (TextView) $(R.id.tv_item_reply);
        iconBackView = (ImageView) $(R.id.item_icon_back);
        nameBackView = (TextView) $(R.id.item_tv_name_back);
        jobBackView = (TextView) $(R.id.item_tv_job_back);
        weiboView = (TextView) $(R.id.item_tv_weibo);
        weiboLayout = (RelativeLayout) $(R.id.layout_wei_bo);
        deleteCommentLayout = (LinearLayout) $(R.id.layout_delete_comment);
        deleteCommentView = (TextView) $(R.id.tv_delete);
        deleteWeiboLayout = (LinearLayout) $(R.id.layout_delete_weibo);
        deleteWeiboView = (TextView) $(R.id.tv_delete_weibo);
    }

    @Override
    public void setData(Object data) {
        // Throws ClassCastException if the adapter supplies any other item type.
        bindArticleComment((ArticleCommentMeBean.ResultBean) data);
    }

    public void bindArticleComment(ArticleCommentMeBean.ResultBean articleCommentMeBean) {
        super.setData(articleCommentMeBean);
        // The divider is hidden only on the row whose data position equals the item count minus
        // two; with 10 items, position 8 hides it. The else branch must reset it because a
        // recycled view may still be hidden.
        if (getDataPosition() == getOwnerAdapter().getItemCount() - 2) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on every bind so they capture the current bean, not the one from
        // this holder's earlier use.
        iconView.setOnClickListener(new ArticleCommentUserClickListener(this, articleCommentMeBean));
        nameView.setOnClickListener(new CommentUserRoleClickListener(this, articleCommentMeBean));
        weiboLayout.setOnClickListener(new ArticleCommentClickListener(this, articleCommentMeBean));
        itemView.setOnClickListener(new ArticleDetailClickListener(this, articleCommentMeBean));
        jobView.setOnClickListener(new CommentUserClickListener(this, articleCommentMeBean));
        com.bumptech.glide.Glide.with(context).load(articleCommentMeBean.getComment_user_info().getHead_url()).bitmapTransform(new CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(iconView);
        nameView.setText(articleCommentMeBean.getComment_user_info().getNick_name());
        // A null or empty label hides jobView; otherwise the label text '官方' gets a different
        // background from all other labels.
        if (TextUtils.isEmpty(articleCommentMeBean.getComment_user_info().getLabel())) {
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(articleCommentMeBean.getComment_user_info().getLabel());
            if ("官方".equals(articleCommentMeBean.getComment_user_info().getLabel()))
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            else
                jobView.setBackgroundResource(R.drawable.bg_job_text);
        }
        // A parent_comment_status of 0 replaces the article preview with a notice; any other value
        // shows the thumbnail and title.
        if (articleCommentMeBean.getParent_comment_status() == 0) {
            weiboLayout.setVisibility(View.GONE);
            deleteWeiboLayout.setVisibility(View.VISIBLE);
            deleteWeiboView.setText("该文章已被审核");
        } else {
            weiboLayout.setVisibility(View.VISIBLE);
            deleteWeiboLayout.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context).load(articleCommentMeBean.getArticle_info().getImage()).bitmapTransform(new
                    CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_image_text2x).error(R.mipmap.ic_image_text2x).into(iconBackView);
            nameBackView.setVisibility(View.GONE);
            weiboView.setText(articleCommentMeBean.getArticle_info().getTitle());
            jobBackView.setVisibility(View.GONE);
        }

        // Multiplying by 1000L forces long arithmetic, so a value such as 1,600,000,000 becomes
        // 1,600,000,000,000 without int overflow.
        timeView.setText(TimeFormatUtils.formatRelativeTime(articleCommentMeBean
                .getAdd_time() * 1000L));
        // A parent_id of 0 means there is no earlier comment to quote, so the quote and the
        // deleted-comment notice are both hidden.
        if (articleCommentMeBean.getParent_id() == 0) {
            replyView.setVisibility(View.GONE);
            deleteCommentLayout.setVisibility(View.GONE);
            commentView.setText(EaseSmileUtils.getSmiledText(context,
                    articleCommentMeBean
                            .getContent()));
        } else { //有回复评论
            replyView.setVisibility(View.VISIBLE);
            // Builds "回复 name: content" and then makes the replied-to nickname clickable inside
            // that text.
            commentView.setText(TextUtils.concat("回复 " + articleCommentMeBean.getCommented_user_info
                    ().getNick_name() + ": ", EaseSmileUtils.getSmiledText(context,
                    articleCommentMeBean
                            .getContent())));
            SpanUtil.setClickableSpan(commentView, articleCommentMeBean
                    .getCommented_user_info().getNick_name(), new CommentedUserSpan3
                    (this, articleCommentMeBean));
            // Status 0 and status 2 each set a notice text; any other status keeps whatever text
            // the view already had.
            if (articleCommentMeBean.getBefore_comment().getComment_user_info()
                    == null) {//就评论被删除
                deleteCommentLayout.setVisibility(View.VISIBLE);
                switch (articleCommentMeBean.getBefore_comment()
                        .getBefore_comment_status()) {
                    case 0://就评论被审核
                        deleteCommentView.setText("该回复／评论已被审核");
                        break;
                    case 2://就评论被删除
                        deleteCommentView.setText("该回复／评论已被删除");
                        break;
                    default:
                        break;
                }
                replyView.setVisibility(View.GONE);
            } else {
                deleteCommentLayout.setVisibility(View.GONE);
                replyView.setVisibility(View.VISIBLE);
                // The quoted comment is shown as "name: content" when its own parent_id is 0, and
                // as "A 回复 B：content" with three clickable parts otherwise.
                if (articleCommentMeBean.getBefore_comment()
                        .getParent_id() == 0) { //评论
                    // TextView keeps a list of watchers, so without the remove call each rebind
                    // would register this watcher again and it would fire repeatedly. It is
                    // attached before setText so it also sees the new text.
                    replyView.removeTextChangedListener(replyTextWatcher);
                    replyView.addTextChangedListener(replyTextWatcher);
                    replyView.setText(TextUtils.concat(articleCommentMeBean.getBefore_comment
                            ().getComment_user_info().getNick_name() +
                            ": ", EaseSmileUtils.getSmiledText(context,
                            EaseSmileUtils.getSmiledText(context,
                                    articleCommentMeBean
                                            .getBefore_comment().getContent()))));
                    SpanUtil.setClickableSpan(replyView, articleCommentMeBean
                            .getBefore_comment().getComment_user_info().getNick_name(),
                            new BeforeCommentUserSpan3(this, articleCommentMeBean));
                } else { //回复
                    replyView.removeTextChangedListener(replyTextWatcher);
                    replyView.addTextChangedListener(replyTextWatcher);
                    replyView.setText(TextUtils.concat(articleCommentMeBean.getBefore_comment
                            ().getComment_user_info().getNick_name() +
                            " 回复 " + articleCommentMeBean.getBefore_comment().getCommented_user_info().getNick_name() + "：",
                            EaseSmileUtils.getSmiledText(context,
                            EaseSmileUtils.getSmiledText(context, articleCommentMeBean.getBefore_comment().getContent()))));
                    // The line above puts a full-width "：" after the names, so [1] is all the text
                    // after it, further full-width colons in the content included.
                    String toContent = replyView.getText().toString().split("：", 2)[1];
                    // Receives the commenter's name, the replied-to name and toContent, each
                    // paired with its own span object.
                    SpanUtil.setThreeClickableSpans(replyView, articleCommentMeBean.getBefore_comment().getComment_user_info().getNick_name(),
                            articleCommentMeBean.getBefore_comment().getCommented_user_info().getNick_name(), toContent, new ArticleCommentUserSpan(this, articleCommentMeBean),
                            new BeforeCommentedUserSpan3(this, articleCommentMeBean), new ParentArticleLinkSpan(this, articleCommentMeBean));
                }

            }
        }

    }

    /**
     * Writes only to replyView; the item is CommentMeBean.ResultBean, not the article bean used by
     * bindArticleComment.
     */
    public void bindNewsComment(CommentMeBean.ResultBean resultBean) {
        String content = resultBean.getNews_info().getNews();
        //如果没有加这一句，at点击监听不到效果
        replyView.setMovementMethod(LinkMovementMethod.getInstance());
        // Span clicks depend on the LinkMovementMethod set just above.
        SpannableStringBuilder spannable = buildNewsSpannable(content, resultBean);
        replyView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Marks only the first occurrence of each @-mentioned nickname; a name not found in the text
     * is skipped. For example, with content "thanks Amy and Amy" and nickName "Amy", indexOf gives
     * 7 and only characters 7 to 10 become a link. Each span gets the whole list and its own index
     * i. An empty list leaves the text plain.
     */
    private SpannableStringBuilder buildNewsSpannable(String content, CommentMeBean.ResultBean resultBean) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(content);
        List<CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean> atJson = resultBean.getNews_info().getAt_json();
        int atSize = atJson.size();
        if (atSize > 0) {
            for (int i = 0; i < atSize; i++) {
                String nickName = atJson.get(i).getNick_name();
                int startIndex = content.indexOf(nickName);
                if (startIndex < 0) continue;
                AtUserLinkSpan atUserLinkSpan = new AtUserLinkSpan(this, atJson, i);
                spannable.setSpan(atUserLinkSpan, startIndex, startIndex + nickName.length(), 0);
            }
        }
        return spannable;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
