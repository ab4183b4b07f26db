/*
 * Fills the rows of a post search result list. Each row shows the poster's avatar, name, sex icon,
 * label, diabetes type, location, the post text with tappable @mentions, photos, time, counts and
 * status badges. getView binds one SearchFriendBean.ResultBean to a cached SearchViewHolder. It
 * attaches fresh listener objects that capture this adapter together with the bean or the holder,
 * and those listeners reach context through the package-private field. The post text is built by
 * buildSpannableText and set by setExpandableText.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.custom.SpanTouchMovementMethod;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：搜索动态
 */
public class SearchDynamicAdapter extends BaseAdapter {
    public static final String TAG = "SearchDynamicAdapter";
    /**
     * This is package-private so the listener classes in this package can start activities with
     * it.
     */
    Context context;
    private List<SearchFriendBean.ResultBean> items = new ArrayList<>();

    public SearchDynamicAdapter(Context context, List<SearchFriendBean.ResultBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Both branches return the size, so an empty list gives 0. A null list would throw.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder = null;
        // A new row is inflated only without a recycled view, and the holder rides in the view's
        // tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_dynamic, null);
            viewHolder = new SearchViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }
        // The bean is captured by the listeners created below, so each one acts on this row's
        // post.
        final SearchFriendBean.ResultBean bean = items.get(position);
        viewHolder.avatarView.setOnClickListener(new SearchAvatarClickListener(this, bean));
        viewHolder.nameView.setOnClickListener(new SearchNameClickListener(this, bean));
        // A count of zero shows the label string in place of a number; a count of 3 shows "3". The
        // same rule is used for likes below.
        if (0 == bean.getComment_count()) {
            viewHolder.commentCountView.setText(context.getString(R.string.comment));
        } else {
            viewHolder.commentCountView.setText(bean.getComment_count() + "");
        }

        if (0 == bean.getLike_count()) {
            viewHolder.likeCountView.setText(context.getString(R.string.praise));
        } else {
            viewHolder.likeCountView.setText(bean.getLike_count() + "");
        }
        // The location icon is hidden only when both province and city are empty, while both texts
        // are set in every case.
        if (TextUtils.isEmpty(bean.getPro()) && TextUtils.isEmpty(bean.getCity())) {
            viewHolder.locationIconView.setVisibility(View.GONE);
        } else {
            viewHolder.locationIconView.setVisibility(View.VISIBLE);
        }
        viewHolder.locationView.setText(bean.getPro());
        viewHolder.cityView.setText(bean.getCity());
        // Glide loads the avatar cropped to a circle with a 1000 ms cross-fade. The same head
        // image serves as both placeholder and error image.
        com.bumptech.glide.Glide.with(context).load(bean.getHead_url())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                .crossFade(1000)
                .placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(viewHolder.avatarView);
        viewHolder.nameView.setText(bean.getNick_name());
        // Only sex values 1 and 2 have icons; any other value hides the view so a recycled row
        // doesn't keep an old icon.
        if (bean.getSex() == 1) {
            viewHolder.sexView.setImageResource(R.mipmap.mancircle);
            viewHolder.sexView.setVisibility(View.VISIBLE);
        } else if (bean.getSex() == 2) {
            viewHolder.sexView.setImageResource(R.mipmap.womancircle);
            viewHolder.sexView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sexView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getLabel())) {
            viewHolder.jobView.setVisibility(View.GONE);
        } else {
            viewHolder.jobView.setVisibility(View.VISIBLE);
            viewHolder.jobView.setText(bean.getLabel());
            // Only the exact label 官方 gets the bg_job_text_office background, and every other
            // non-empty label gets bg_job_text.
            if ("官方".equals(bean.getLabel())) {
                viewHolder.jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                viewHolder.jobView.setBackgroundResource(R.drawable.bg_job_text);
            }

        }
        //设置糖尿病类型
        if (TextUtils.isEmpty(bean.getDiabetes_type())) {
            // An empty diabetes type is shown as 未知.
            viewHolder.diabetesView.setText("未知");
        } else {
            viewHolder.diabetesView.setText(bean.getDiabetes_type());
        }
        // This reads back the text just set. The diagnosis time is hidden for an empty type or for
        // the texts 未知, 正常 and 其他, and any other non-empty type shows diagnosis_time.
        String string = viewHolder.diabetesView.getText().toString();
        if (TextUtils.isEmpty(bean.getDiabetes_type()) || "未知".equals(string) || "正常".equals(string) || "其他".equals(string)) {
            viewHolder.diagnosisTimeView.setVisibility(View.GONE);
        } else {
            viewHolder.diagnosisTimeView.setVisibility(View.VISIBLE);
            viewHolder.diagnosisTimeView.setText(bean.getDiagnosis_time());
        }

        // This is set on every bind because the holder's text view is reused across rows. setList
        // gets the bean's text status before the text is set.
        viewHolder.contentView.isExpandable = false;
        viewHolder.contentView.setOnExpandOrCollapseListener(new NewsItemClickListener(this, bean));
        viewHolder.contentView.setList(bean.getTextStatus());
        setExpandableText(viewHolder.contentView, bean);
        viewHolder.contentView.setOnContentClickListener(new CommentClickListener2(this, bean));
        // Seconds are turned into milliseconds as a long, the same as in the reply list.
        viewHolder.timeView.setText(TimeFormatUtils.formatRelativeTime(bean.getAdd_time() * 1000L));
        // A like_status of 1 gives the chosen thumb and green count text, and any other value
        // resets both.
        if (bean.getLike_status() == 1) {
            viewHolder.likeIconView.setImageResource(R.mipmap.choose_thumbs);
            viewHolder.likeCountView.setTextColor(context.getResources().getColor(R.color.green_tab));
        } else {
            viewHolder.likeIconView.setImageResource(R.mipmap.thumbs);
            viewHolder.likeCountView.setTextColor(context.getResources().getColor(R.color.gray_313131));
        }
        // Each flag hides its badge only when it is 0, so any non-zero value shows the badge.
        if (bean.getIs_top() == 0) {
            viewHolder.topView.setVisibility(View.GONE);
        } else {
            viewHolder.topView.setVisibility(View.VISIBLE);
        }
        if (bean.getIs_essence() == 0) {
            viewHolder.goodView.setVisibility(View.GONE);
        } else {
            viewHolder.goodView.setVisibility(View.VISIBLE);
        }
        if (bean.getIs_recommend() == 0) {
            viewHolder.recommendView.setVisibility(View.GONE);
        } else {
            viewHolder.recommendView.setVisibility(View.VISIBLE);
        }
        // Both branches make the follow view INVISIBLE, so it never shows but still takes up
        // layout space.
        if (bean.getIs_self() == 1) {
            viewHolder.attentionView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.attentionView.setVisibility(View.INVISIBLE);
        }

        // images must not be null. Two parallel lists are built at the same indexes: resized URLs
        // for the grid and full URLs for the tap listener.
        List<SearchFriendBean.ResultBean.ImageBean> images = bean.getImage();
        ArrayList<String> affixes = new ArrayList<>();
        final ArrayList<String> affixesRaw = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            affixes.add(images.get(i).getImage_url_resize());
            affixesRaw.add(images.get(i).getImage_url());
        }
        // The tap listener gets the full-size URLs and the holder, and the grid is reset before
        // its new resized URL list is given.
        viewHolder.photoGrid.setOnClickImageListener(new PhotoGridClickListener(this, affixesRaw, viewHolder));
        viewHolder.photoGrid.reset();
        viewHolder.photoGrid.setUrlList(affixes);
        // A topic of "0" or an empty topic hides the topic bar. Otherwise the topic is wrapped in
        // hashes, so abc shows "#abc#". The topic listener is attached either way.
        if ("0".equals(bean.getTopic()) || TextUtils.isEmpty(bean.getTopic())) {
            viewHolder.topicLayout.setVisibility(View.GONE);
        } else {
            viewHolder.topicLayout.setVisibility(View.VISIBLE);
            viewHolder.topicView.setText("#" + bean.getTopic() + "#");
        }
        viewHolder.topicView.setOnClickListener(new TopicClickListener(this, bean));
        // The like listener gets the holder so it can update the thumb icon and count of this row.
        viewHolder.likeLayout.setOnClickListener(new LikeClickListener3(this, bean, viewHolder));
        viewHolder.commentCountView.setOnClickListener(new CommentButtonClickListener(this, bean));
        return convertView;
    }

    /**
     * Installs SpanTouchMovementMethod so that taps on spans in the text are routed, then passes
     * the built span text to the view as SPANNABLE.
     */
    private void setExpandableText(ExpandOrCollapseTextView contentView, SearchFriendBean.ResultBean bean) {
        String news = bean.getNews();
        contentView.setMovementMethod(new SpanTouchMovementMethod());
        // linkify text
        SpannableStringBuilder ssb = buildSpannableText(news, bean);
        contentView.setTextContent(ssb, TextView.BufferType.SPANNABLE);
    }

    private SpannableStringBuilder buildSpannableText(String source, SearchFriendBean.ResultBean bean) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(source);
        List<SearchFriendBean.ResultBean.AtUserIdBean> at_user_ids = bean.getAt_user_id();
        if (at_user_ids != null && at_user_ids.size() > 0) {
            for (int i = 0; i < at_user_ids.size(); i++) {
                SearchFriendBean.ResultBean.AtUserIdBean idBean = at_user_ids.get(i);
                String nick_name = idBean.getNick_name();
                // end is reset for each user, so each nickname is searched from the start of the
                // text.
                int end = 0;
                // nick_name must be non-null. An empty name gets no span.
                for (int nick_index = TextUtils.isEmpty(nick_name) ? -1 : source.indexOf(nick_name, end); nick_index != -1; nick_index = source.indexOf(nick_name, end)) {
                    end = nick_index + nick_name.length();
                    // Only the first AtUserSpan returned for this range is removed before the new
                    // span is set.
                    AtUserSpan[] atUserSpans = ssb.getSpans(nick_index, end, AtUserSpan.class);
                    if (atUserSpans != null && atUserSpans.length > 0) {
                        ssb.removeSpan(atUserSpans[0]);
                    }
                    // The span takes three colours from resources together with the mentioned
                    // user's bean and the post bean. Flags 0 gives the default span behaviour.
                    ssb.setSpan(new AtUserSpan2(this, context.getResources().getColor(R.color.green_05d380),
                            context.getResources().getColor(R.color.green_05d380),
                            context.getResources().getColor(R.color.green_3005d380),
                            idBean, bean), nick_index, end, 0);
                }
            }
        }
        return ssb;
    }

    /**
     * An inner class that caches the row's views from search_dynamic. likeIconView, likeCountView
     * and photoGrid are package-private so the listener classes that receive the holder can reach
     * them.
     */
    class SearchViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private ImageView sexView;
        private TextView jobView;
        private TextView diabetesView;
        private TextView locationView;
        private ExpandOrCollapseTextView contentView;
        ImageView likeIconView;
        private TextView timeView;
        private TextView commentCountView;
        TextView likeCountView;
        private TextView diagnosisTimeView;
        private TextView topView;
        private TextView goodView;
        private TextView recommendView;
        private TextView attentionView;
        private TextView deleteView;
        private ImageView locationIconView;
        private LinearLayout topicLayout;
        private TextView topicView;
        private LinearLayout likeLayout;
        NineGridTestLayout photoGrid;
        private TextView cityView;

        public SearchViewHolder(View view) {
            avatarView = (ImageView) view.findViewById(R.id.iv_icon);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            sexView = (ImageView) view.findViewById(R.id.iv_sex);
            jobView = (TextView) view.findViewById(R.id.tv_job);
            diabetesView = (TextView) view.findViewById(R.id.tv_normal);
            locationView = (TextView) view.findViewById(R.id.tv_location);
            contentView = (ExpandOrCollapseTextView) view.findViewById(R.id.tv_weibo);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            commentCountView = (TextView) view.findViewById(R.id.tv_num_comment);
            likeCountView = (TextView) view.findViewById(R.id.tv_num_like);
            diagnosisTimeView = (TextView) view.findViewById(R.id.tv_type_time);
            topView = (TextView) view.findViewById(R.id.tv_top);
            goodView = (TextView) view.findViewById(R.id.tv_good);
            recommendView = (TextView) view.findViewById(R.id.tv_recommend);
            attentionView = (TextView) view.findViewById(R.id.tv_attention);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            locationIconView = (ImageView) view.findViewById(R.id.iv_location);
            topicLayout = (LinearLayout) view.findViewById(R.id.layout_topic);
            photoGrid = (NineGridTestLayout) view.findViewById(R.id.nine_photo_view);
            topicView = (TextView) view.findViewById(R.id.tv_topic);
            likeIconView = (ImageView) view.findViewById(R.id.iv_like);
            likeLayout = (LinearLayout) view.findViewById(R.id.layout_like);
            cityView = (TextView) view.findViewById(R.id.tv_city);
        }
    }
}
