/*
 * Binds one post to a row built from rv_conversation_item. bind fills every view from the bean and
 * sets visibility in both branches, because a recycled row may still show the previous post's
 * state. Each tap target gets a new listener that captures this holder and this bean. The adapter
 * supplies its context and conversationType, the mention-aware text through bindContentText, and
 * the count labels through formatCount. The expanded or collapsed state of the text lives in the
 * bean: ExpandStateListener writes it, and setList reads it back on the next bind.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

    class ConversationItemHolder extends ConversationAdapter.ConversationViewHolder {
        /**
         * Set once in the constructor; bind and the listeners reach the adapter's context,
         * conversationType and helpers through it.
         */
        final ConversationAdapter adapter;

        @Override
        public void setData(Object obj) {
            bind((ConversationBean.ResultBean) obj);
        }

        ConversationItemHolder(ConversationAdapter conversationAdapter, ViewGroup parent) {
            super(parent);
            adapter = conversationAdapter;
        }

        public void bind(ConversationBean.ResultBean dataBean) {
            // The listener and the stored text status both come from this bean, so the expanded or
            // collapsed state follows the item and not the recycled view.
            contentView.setOnExpandOrCollapseListener(new ExpandStateListener(this, dataBean));
            contentView.setList(dataBean.getText_status());
            adapter.bindContentText(contentView, dataBean);
            contentView.setOnContentClickListener(new CommentDetailClickListener(this, dataBean));


            nameView.setText(dataBean.getNick_name());
            // The avatar is cropped to a circle, fades in over 1000 ms, and uses the default head
            // image while loading and on failure.
            com.bumptech.glide.Glide.with(adapter.context).
                    load(dataBean.getHead_url()).
                    transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(adapter.context)}).crossFade(1000).
                    placeholder(R.mipmap.ic_m_head_156)
                    .error(R.mipmap.ic_m_head_156)
                    .into(avatarView);
            nameView.setOnClickListener(new UserHomepageClickListener(this, dataBean));
            avatarView.setOnClickListener(new UserIdHomepageClickListener(this, dataBean));
            // A topic of "0" counts as no topic; any other topic is wrapped in hash marks, so
            // "diet" is shown as "#diet#".
            if (TextUtils.isEmpty(dataBean.getTopic()) || "0".equals(dataBean.getTopic())) {
                topicView.setVisibility(View.GONE);
            } else {
                String sss = "#" + dataBean.getTopic() + "#";
                topicView.setText(sss);
                topicView.setVisibility(View.VISIBLE);
            }

            // The listener is set even when the topic view is hidden.
            topicView.setOnClickListener(new TopicDetailClickListener(this, dataBean));

            // Sex 1 and 2 each pick an icon; 3 and any other value hide it.
            switch (dataBean.getSex()) {
                case 1:
                    sexIconView.setVisibility(View.VISIBLE);
                    sexIconView.setImageResource(R.mipmap.mancircle);
                    break;
                case 2:
                    sexIconView.setVisibility(View.VISIBLE);
                    sexIconView.setImageResource(R.mipmap.womancircle);
                    break;
                case 3:
                default:
                    sexIconView.setVisibility(View.GONE);
                    break;
            }
            if (TextUtils.isEmpty(dataBean.getLabel())) {
                jobView.setVisibility(View.GONE);
            } else {
                jobView.setText(dataBean.getLabel());
                jobView.setVisibility(View.VISIBLE);
                // One fixed label gets the office background and every other label the normal one;
                // both are set so a recycled view never keeps the wrong one.
                if ("官方".equals(dataBean.getLabel())) {
                    jobView.setBackgroundResource(R.drawable.bg_job_text_office);
                } else {
                    jobView.setBackgroundResource(R.drawable.bg_job_text);
                }
            }

            // Any nonzero recommend, essence or top flag shows its badge; only 0 hides it.
            if (dataBean.getIs_recommend() == 0) {
                recommendView.setVisibility(View.GONE);
            } else {
                recommendView.setVisibility(View.VISIBLE);
            }

            if (dataBean.getIs_essence() == 0) {
                goodView.setVisibility(View.GONE);
            } else {
                goodView.setVisibility(View.VISIBLE);
            }

            if (dataBean.getIs_top() == 0) {
                topView.setVisibility(View.GONE);
            } else {
                topView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(dataBean.getDiabetes_type())) {
                typeView.setText(adapter.context.getString(R.string.unknown));
            } else {
                typeView.setText(dataBean.getDiabetes_type());
            }

            // This reads the text just set, so an empty type is compared as the R.string.unknown
            // text.
            String belongText = typeView.getText().toString();

            // The glucose time is shown only when diagnosis time and type are both non-empty and
            // the shown type is none of three fixed labels.
            if (TextUtils.isEmpty(dataBean.getDiagnosis_time()) || TextUtils.isEmpty(dataBean.getDiabetes_type()) || "\u672a\u77e5".equals(belongText) || "\u6b63\u5e38".equals(belongText) || "\u5176\u4ed6".equals(belongText)) {
                glucoseTimeView.setVisibility(View.GONE);
            } else {
                glucoseTimeView.setVisibility(View.VISIBLE);
                glucoseTimeView.setText(dataBean.getDiagnosis_time());
            }


            if (TextUtils.isEmpty(dataBean.getPro()) && TextUtils.isEmpty(dataBean.getCity())) {
                poiView.setVisibility(View.GONE);
            } else {
                poiView.setVisibility(View.VISIBLE);
                // Missing parts become empty strings, and the space is added only when both exist:
                // province "A" and city "B" give "A B", while only "B" gives "B".
                String pro = TextUtils.isEmpty(dataBean.getPro()) ? "" : dataBean.getPro();
                String city = TextUtils.isEmpty(dataBean.getCity()) ? "" : dataBean.getCity();
                poiView.setText(pro.isEmpty() || city.isEmpty() ? pro + city : pro + " " + city);
            }

            // add_time is in seconds; multiplying by 1000L produces a long count of milliseconds,
            // so a value near 1.7e9 cannot overflow int during the multiplication.
            timeView.setText(TimeFormatUtils.formatRelativeTime(dataBean.getAdd_time() * 1000L));
            // A zero count keeps the localized word instead of a number.
            commentView.setText(adapter.formatCount(dataBean.getComment_count(), adapter.context.getString(R.string.comment)));
            praiseView.setText(adapter.formatCount(dataBean.getLike_count(), adapter.context.getString(R.string.praise)));

            // The delete button appears only when is_self is nonzero; its listener is attached
            // either way.
            if (dataBean.getIs_self() == 0) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
            deleteView.setOnClickListener(new DeleteDynamicClickListener(this, dataBean));

            // Only like_status 1 shows the chosen thumb in green; any other value shows the plain
            // thumb in black.
            if (dataBean.getLike_status() == 1) {
                praiseIconView.setImageResource(R.mipmap.choose_thumbs);
                praiseView.setTextColor(getContext().getResources().getColor(R.color.green_05d380));
            } else {
                praiseView.setTextColor(getContext().getResources().getColor(R.color.black_313131));
                praiseIconView.setImageResource(R.mipmap.thumbs);
            }

            // The loop needs getImage to return a list, which is empty when the post has no
            // images. urls holds the resized images and bigUrls the full-size ones, so index i
            // refers to the same image in both lists.
            List<ConversationBean.ResultBean.ImageBean> images = dataBean.getImage();
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> bigUrls = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                urls.add(images.get(i).getImage_url_resize());
                bigUrls.add(images.get(i).getImage_url());
            }
            praiseLayout.setOnClickListener(new LikeClickListener2(this, dataBean));
            imageGridView.setOnClickImageListener(new ImageClickCallback(this, bigUrls));
            imageGridView.reset();
            imageGridView.setUrlList(urls);
            LogUtil.info("------size--" + urls.size());

            // 评论 回复
            commentLayout.setOnClickListener(new CommentClickListener(this, dataBean));
            // The row itself gets its own listener, separate from the one on the comment area.
            itemView.setOnClickListener(new ReplyDetailClickListener(this, dataBean));
        }
    }
