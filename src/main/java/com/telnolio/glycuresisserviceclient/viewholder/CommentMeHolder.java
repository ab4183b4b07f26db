/*
 * Binds one row of a "comments on me" list: the commenter's avatar, name, label and relative time,
 * the comment text, and the news item that was commented on. For replies, it also binds the
 * earlier comment being answered. Names in the text become clickable through SpanUtil. Click
 * handling lives in small listener and span classes that keep this holder, for its Context, and
 * the bean. bindNewsContent fills replyView with the news text and makes each @-mention clickable.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.List;

public class CommentMeHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener {

	public static final String TAG = "CommentMeHolder";
	/**
	 * ReplyClickableSpan sends this value as the "from" extra.
	 */
	public static final int REQUEST_FROM = 300;

	/**
	 * This field is package-visible because the span and listener classes use it to start
	 * activities and read resources.
	 */
	Context context;
	private ImageView iconView;
	private TextView nameView;
	private TextView jobView;
	private TextView timeView;

	private TextView contentView;
	TextView replyView;
	/**
	 * A TextView keeps every watcher added to it. The watcher is therefore created and added at
	 * most once per reused holder.
	 */
	private ReplyTextWatcher replyTextWatcher;

	private ImageView backIconView;
	private TextView backNameView;
	private TextView backJobView;
	private TextView weiboView;
	private RelativeLayout weiboLayout;

	private final LinearLayout deleteCommentLayout;
	private TextView deleteCommentText;
	private LinearLayout deleteWeiboLayout;
	private TextView deleteWeiboText;


	@Override
	public void setData(Object data) {
		// The adapter passes items as Object, and here they are cast before binding.
		bind((CommentMeBean.ResultBean) data);
	}

	public CommentMeHolder(ViewGroup parent, Context context) {
		// The item_my_comment layout is inflated and all child views are looked up once. Every
		// later bind reuses them.
		super(parent, R.layout.item_my_comment);
		this.context = context;
		iconView = (ImageView) $(R.id.item_icon);
		nameView = (TextView) $(R.id.item_tv_name);
		jobView = (TextView) $(R.id.item_tv_job);
		timeView = (TextView) $(R.id.item_tv_time);
		contentView = (TextView) $(R.id.item_tv_comment);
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

	public void bind(final CommentMeBean.ResultBean bean) {
		super.setData(bean);

		// setOnClickListener replaces the previous listener, so these listeners always carry the
		// bean of the current bind.
		iconView.setOnClickListener(new HomepageClickListener(this,bean));

		nameView.setOnClickListener(new CommentMeUserClickListener(this,bean));
		weiboLayout.setOnClickListener(new CommentMeDetailClickListener(this,bean));
		jobView.setOnClickListener(new CommentMeNameClickListener(this,bean));

		com.bumptech.glide.Glide.with(context).load(bean.getComment_user_info().getHead_url())
				.bitmapTransform(new CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(iconView);

		nameView.setText(bean.getComment_user_info().getNick_name());
		
		if (TextUtils.isEmpty(bean.getComment_user_info().getLabel())) {
			jobView.setVisibility(View.GONE);
		} else {
			jobView.setVisibility(View.VISIBLE);
			jobView.setText(bean.getComment_user_info().getLabel());
			// A "官方" label gets its own background. Every other label uses bg_job_text.
			if ("官方".equals(bean.getComment_user_info().getLabel())) {
				jobView.setBackgroundResource(R.drawable.bg_job_text_office);
			} else {
				jobView.setBackgroundResource(R.drawable.bg_job_text);
			}
		}
		// A news item without user_info hides the news preview and shows a notice in its place.
		if (bean.getNews_info().getUser_info() == null) {
			weiboLayout.setVisibility(View.GONE);
			deleteWeiboLayout.setVisibility(View.VISIBLE);
			deleteWeiboText.setText("该动态已被审核");
		}else {
			weiboLayout.setVisibility(View.VISIBLE);
			deleteWeiboLayout.setVisibility(View.GONE);
			// The news item's first image is used if it has one. Otherwise the author's avatar is
			// shown, cropped to a circle.
			if (bean.getNews_info().getImage() != null && bean.getNews_info().getImage().size() != 0) {
				com.bumptech.glide.Glide.with(context).load(bean.getNews_info().getImage().get(0).getImage_url())
						.placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(backIconView);
			} else {
				com.bumptech.glide.Glide.with(context).load(bean.getNews_info().getUser_info().getHead_url())
						.bitmapTransform(new CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(backIconView);
			}
			backNameView.setText(bean.getNews_info().getUser_info().getNick_name());
			weiboView.setText(bean.getNews_info().getNews());
			if (TextUtils.isEmpty(bean.getNews_info().getUser_info().getLabel())) {
				backJobView.setVisibility(View.GONE);
			} else {
				backJobView.setVisibility(View.VISIBLE);
				backJobView.setText(bean.getNews_info().getUser_info().getLabel());
			}
		}

		// add_time is in seconds. It is cast to long before multiplying, because 1,600,000,000 ×
		// 1000 would overflow int.
		timeView.setText(TimeFormatUtils.formatRelativeTime((long) bean.getAdd_time() * 1000L));
		// parent_id 0 means a top-level comment, which shows only its content. Any other value is
		// a reply, which adds a prefix and the earlier comment.
		if (bean.getParent_id() == 0) {
			replyView.setVisibility(View.GONE);
			deleteCommentLayout.setVisibility(View.GONE);
			contentView.setText(EaseSmileUtils.getSmiledText(context, bean.getContent()));
		} else {
			replyView.setVisibility(View.VISIBLE);
			if (replyTextWatcher == null) {
				replyTextWatcher = new ReplyTextWatcher(this);
				replyView.addTextChangedListener(replyTextWatcher);
			}
			contentView.setText(TextUtils.concat("回复 " + bean.getCommented_user_info().getNick_name() + ": ",
					EaseSmileUtils.getSmiledText(context, bean.getContent())));
			// Only the replied-to user's name inside contentView is made clickable.
			SpanUtil.setClickableSpan(contentView, bean.getCommented_user_info().getNick_name(),new CommentedUserSpan(this,bean));
			// If the earlier comment has no comment_user_info, a notice replaces it. Status 0 and
			// status 2 each get their own text. Any other status leaves the text from an earlier
			// bind.
			if (bean.getBefore_comment().getComment_user_info() == null) {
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
			}else {
				deleteCommentLayout.setVisibility(View.GONE);
				replyView.setVisibility(View.VISIBLE);
				// An earlier top-level comment shows as "name: content". An earlier reply shows as
				// "A 回复 B：content", with three clickable parts.
				if (bean.getBefore_comment().getParent_id() == 0) {
					replyView.setText(TextUtils.concat(bean.getBefore_comment().getComment_user_info().getNick_name() + ": ",
							EaseSmileUtils.getSmiledText(context, bean.getBefore_comment().getContent()))
					);
					SpanUtil.setClickableSpan(replyView, bean.getBefore_comment().getComment_user_info().getNick_name(),new BeforeCommentUserSpan(this, bean));
				} else {

					replyView.setText(TextUtils.concat(bean.getBefore_comment().getComment_user_info().getNick_name() + " 回复 "
							+ bean.getBefore_comment().getCommented_user_info().getNick_name() + "：",
							EaseSmileUtils.getSmiledText(context, bean.getBefore_comment().getContent()))
					);
					// Takes all the text after the first full-width "：". For example,
					// "A 回复 B：x：y" yields remain "x：y".
					String s = replyView.getText().toString();
					// The text was just built with "：" after B's name, so split always returns two
					// parts.
					String[] split = s.split("：", 2);
					String remain = split[1];
					SpanUtil.setThreeClickableSpans(replyView, bean.getBefore_comment().getComment_user_info().getNick_name(),
							bean.getBefore_comment().getCommented_user_info().getNick_name(),
							remain,
							new BeforeCommentReplySpan(this,bean),
							new BeforeCommentedUserSpan(this,bean),
							new ReplyClickableSpan(this,bean));
				}
			}
		}
	}

	/**
	 * The news text is written into replyView and replaces whatever bind put there. The
	 * LinkMovementMethod is needed so the ClickableSpans receive taps.
	 */
	public void bindNewsContent(final CommentMeBean.ResultBean bean) {
		String news = bean.getNews_info().getNews();
		replyView.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder ssb = buildNewsSpan(news, bean);
		replyView.setText(ssb, TextView.BufferType.SPANNABLE);
	}

	private SpannableStringBuilder buildNewsSpan(String news, final CommentMeBean.ResultBean bean) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(news);
		List<CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean> atJsonList = bean.getNews_info().getAt_json();
		// Each @ name is spanned at its first occurrence in news, so two entries with the same
		// name share one range. A name that does not appear in news gets no span.
		if (atJsonList.size() > 0) {
			for (int i = 0; i < atJsonList.size(); i++) {
				String nickName = atJsonList.get(i).getNick_name();
				// For news "hi Ann" and name "Ann", startIndex is 3, so the span covers 3 to 6.
				int startIndex = news.indexOf(nickName);
				if (startIndex < 0) continue;

				// The span keeps the list and index i, so a tap reads entry i.
				ClickableSpan span = new AtUserClickableSpan(this,atJsonList,i);

				ssb.setSpan(span, startIndex, startIndex + nickName.length(), 0);
			}
		}
		return ssb;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// For layout_wei_bo, this opens CommentDetialActivity with no extras. Any other id does
		// nothing.
		switch (v.getId()) {
			case R.id.layout_wei_bo:
				intent = new Intent(context, CommentDetialActivity.class);
				context.startActivity(intent);
				break;
			default:
				break;
		}

	}
}
