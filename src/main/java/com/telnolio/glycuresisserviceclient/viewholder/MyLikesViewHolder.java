/*
 * Binds one entry of a likes list. It shows whether the like was given (mode 1) or received (mode
 * 2), along with the liker's avatar, name, label and relative time. When the liked post has no
 * user info, it shows a reply line; otherwise it shows a card with the post's image or author,
 * name, label and text. The adapter library calls setData, which forwards to bindResult, and
 * bindResult attaches the comment spans and the avatar and name listeners. Those helpers read
 * context and isSelfView back from this holder when tapped. showNewsText is a separate path that
 * marks each @-mentioned nick name in the post text.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.List;

public class MyLikesViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    public static final String TAG = "MyLikesHolder";
    /**
     * Package-private so that the spans and listeners in this package can start activities and
     * resolve colors through it.
     */
    Context context;
    private ImageView avatarView;
    private TextView nameView;
    private TextView jobView;
    private TextView timeView;
    private TextView commentView;
    /**
     * Package-private. It shows either "nick: content" from bindResult or, through showNewsText,
     * the post text with mention spans.
     */
    TextView replyView;
    private ImageView backAvatarView;
    private TextView backNameView;
    private TextView backJobView;
    private TextView weiboView;
    private RelativeLayout weiboLayout;
    /**
     * Selects the summary text: 1 means likes given and 2 means likes received. Any other value
     * leaves commentView showing whatever a previous bind set.
     */
    private int mode;
    /**
     * Fixed at construction and read by LikeAvatarClickListener and LikeNameClickListener when
     * tapped.
     */
    boolean isSelfView;
    /**
     * Kept so the next bind can remove the previous watcher before adding a new one. This keeps at
     * most one watcher on a recycled view.
     */
    private TextWatcher replyWatcher;
    /**
     * Shown only in the reply layout and hidden whenever the post card is shown.
     */
    private final LinearLayout deleteCommentLayout;

    /**
     * The cast assumes every item the adapter binds to this holder is a MyLikesBean.ResultBean.
     */
    @Override
    public void setData(Object o) {
        bindResult((MyLikesBean.ResultBean) o);
    }

    /**
     * The base class inflates item_my_likes, and every view is looked up once here so that binds
     * only set content. mode and isSelf stay fixed for the holder's lifetime.
     */
    public MyLikesViewHolder(ViewGroup parent, Context context, int mode, boolean isSelf) {
        super(parent, R.layout.item_my_likes);
        this.context = context;
        this.mode = mode;
        this.isSelfView = isSelf;
        avatarView = (ImageView) $(R.id.item_icon);
        nameView = (TextView) $(R.id.item_tv_name);
        jobView = (TextView) $(R.id.item_tv_job);
        timeView = (TextView) $(R.id.item_tv_time);
        commentView = (TextView) $(R.id.item_tv_comment);
        replyView = (TextView) $(R.id.tv_item_reply);

        backAvatarView = (ImageView) $(R.id.item_icon_back);
        backNameView = (TextView) $(R.id.item_tv_name_back);
        backJobView = (TextView) $(R.id.item_tv_job_back);
        weiboView = (TextView) $(R.id.item_tv_weibo);

        weiboLayout = (RelativeLayout) $(R.id.layout_weibo);
        deleteCommentLayout = (LinearLayout) $(R.id.layout_delete_comment);
    }

    /**
     * Requires both getNews_info() and getComment_info() to be non-null, since every path reads
     * them. Visibility is set both ways throughout because a recycled view may still carry the
     * previous item's state.
     */
    public void bindResult(final MyLikesBean.ResultBean bean) {
        super.setData(bean);
        if (mode == 1) {
            // Type 0 selects the post wording; any other type selects the comment wording.
            if (bean.getType() == 0) {
                commentView.setText("我赞了这条动态");
            } else {
                commentView.setText("我赞了这条评论");
            }
        } else if (mode == 2) {
            if (bean.getType() == 0) {
                commentView.setText("ta赞了你的动态");
            } else {
                commentView.setText("ta赞了你的评论");
            }
        }
        // The avatar is cropped to a circle and fades in over 1000 ms. ic_m_head_156 is shown
        // while it loads and if loading fails.
        com.bumptech.glide.Glide.with(context).load(bean.getHead_url()).bitmapTransform(new CircleTransformation(context))
                .crossFade(1000).error(R.mipmap.ic_m_head_156).placeholder(R.mipmap.ic_m_head_156).into(avatarView);
        nameView.setText(bean.getNick_name());
        if (TextUtils.isEmpty(bean.getLabel())) {
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(bean.getLabel());
            // Only the exact label "官方" gets bg_job_text_office; every other non-empty label gets
            // bg_job_text.
            if ("官方".equals(bean.getLabel())) {
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        // A null user_info on the post selects the reply layout, which shows the delete layout and
        // hides the post card. Otherwise the post card branch runs.
        if (bean.getNews_info().getUser_info() == null) {
            weiboLayout.setVisibility(View.GONE);
            deleteCommentLayout.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.VISIBLE);
            // Empty or null content hides the reply line. Otherwise the line becomes "<nick>:
            // <content>" with the nick clickable.
            if (TextUtils.isEmpty(bean.getComment_info().getContent()) || bean.getComment_info().getContent() == null) {
                replyView.setVisibility(View.GONE);
                Log.d(TAG, "setData: -------------");
            } else {
                Log.d(TAG, "setData: +++++++++++++");
                replyView.setVisibility(View.VISIBLE);
                // The old watcher is removed before the new one is added, so repeated binds do not
                // stack watchers on the same view.
                replyView.removeTextChangedListener(replyWatcher);
                replyView.addTextChangedListener(replyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // For example, nick "Ann" and content "hi" give "Ann: hi". The same nick is then
                // passed to SpanUtil so that it can mark that part of the text.
                replyView.setText(bean.getComment_info().getComment_user_info().getNick_name() + ": "
                        + bean.getComment_info().getContent());
                SpanUtil.setClickableSpan(replyView, bean.getComment_info().getComment_user_info().getNick_name(),
                        new CommentUserSpan(this, bean));

            }
        } else {
            deleteCommentLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.VISIBLE);
            // If the post has at least one image, the first image is shown uncropped. For a null
            // or empty image list, the post author's avatar is shown instead, cropped to a circle
            // with a fade-in.
            if (bean.getNews_info().getImage() != null && bean.getNews_info().getImage().size() != 0) {
                com.bumptech.glide.Glide.with(context).load(bean.getNews_info().getImage().get(0).getImage_url())
                        .error(R.mipmap.ic_m_head_156).placeholder(R.mipmap.ic_m_head_156).into(backAvatarView);
            } else {
                com.bumptech.glide.Glide.with(context).load(bean.getNews_info().getUser_info().getHead_url())
                        .bitmapTransform(new CircleTransformation(context)).crossFade(1000)
                        .error(R.mipmap.ic_m_head_156).placeholder(R.mipmap.ic_m_head_156).into(backAvatarView);
            }

            // Safe to dereference here because the outer test guarantees user_info is non-null.
            backNameView.setText(bean.getNews_info().getUser_info().getNick_name());
            // Unlike the liker's label, this label gets no background switch. It is only shown or
            // hidden.
            if (TextUtils.isEmpty(bean.getNews_info().getUser_info().getLabel())) {
                backJobView.setVisibility(View.GONE);
            } else {
                backJobView.setVisibility(View.VISIBLE);
                backJobView.setText(bean.getNews_info().getUser_info().getLabel());
            }
            weiboView.setText(bean.getNews_info().getNews());
            Log.d(TAG, "setData: " + bean.getComment_info().getContent());
            // Same visibility rule as the reply layout. Only the span class differs.
            if (TextUtils.isEmpty(bean.getComment_info().getContent()) || bean.getComment_info().getContent() == null) {
                replyView.setVisibility(View.GONE);
                Log.d(TAG, "setData: -------------");
            } else {
                Log.d(TAG, "setData: +++++++++++++");
                replyView.setVisibility(View.VISIBLE);
                replyView.removeTextChangedListener(replyWatcher);
                replyView.addTextChangedListener(replyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                replyView.setText(bean.getComment_info().getComment_user_info().getNick_name() + ": "
                        + bean.getComment_info().getContent());
                // NewsCommentUserSpan opens the same commenter homepage with the same extras that
                // CommentUserSpan uses in the other branch.
                SpanUtil.setClickableSpan(replyView, bean.getComment_info().getComment_user_info().getNick_name(),
                        new NewsCommentUserSpan(this, bean));

            }
        }
        // New listeners are created on each bind so that they capture the current bean, not an
        // earlier item shown in this recycled view.
        avatarView.setOnClickListener(new LikeAvatarClickListener(this, bean));
        nameView.setOnClickListener(new LikeNameClickListener(this, bean));
        // The multiplication by 1000L runs in long arithmetic, so a large add_time cannot overflow
        // int. For example, 1500000000 * 1000L gives 1500000000000.
        timeView.setText(TimeFormatUtils.formatRelativeTime(bean.getAdd_time() * 1000L));
    }

    /**
     * LinkMovementMethod is what lets ClickableSpans in the text react to taps. The SPANNABLE
     * buffer type keeps the spans on the displayed text.
     */
    public void showNewsText(MyLikesBean.ResultBean bean) {
        String news = bean.getNews_info().getNews();
        replyView.setMovementMethod(LinkMovementMethod.getInstance());
        replyView.setText(buildNewsSpans(news, bean), TextView.BufferType.SPANNABLE);
    }

    /**
     * For each @ entry, this finds the first occurrence of its nick name in s and spans that
     * range; names not found are skipped. For example, s "hi Bob, Bob" with nick "Bob" gives
     * indexOf 3, so the span covers 3 to 6 and the second "Bob" stays plain. at_json must be
     * non-null because its size is read.
     */
    private SpannableStringBuilder buildNewsSpans(String s, MyLikesBean.ResultBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s);
        List<MyLikesBean.ResultBean.NewsInfoBean.AtJsonBean> at_json = bean.getNews_info().getAt_json();
        if (at_json.size() > 0) {
            for (int i = 0; i < at_json.size(); i++) {
                String nick_name = at_json.get(i).getNick_name();
                int indexOf = s.indexOf(nick_name);
                if (indexOf < 0) continue;
                // The end is exclusive, and flags 0 is passed as the span flags.
                builder.setSpan(new AtUserSpan(this, at_json, i), indexOf, indexOf + nick_name.length(), 0);
            }
        }
        return builder;
    }
}
