/*
 * Feeds a list of posts into rows, each built by a ConversationItemHolder that calls back into
 * this adapter for shared work. The constructor sets up the footer shown when no more data exists,
 * and an error view whose listener calls resumeMore. bindContentText turns a post's text into
 * spannable content in which every occurrence of each mentioned user's nickname carries a
 * clickable AtUserClickSpan. formatCount turns comment and like counts into labels. The holders
 * and listeners read the context and conversationType fields, for example to start activities and
 * to tell the detail screen which feed a post came from.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.custom.SpanTouchMovementMethod;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.util.List;

public class ConversationAdapter extends RecyclerArrayAdapter<ConversationBean.ResultBean> {
    /**
     * Passed in by the caller; ExpandStateListener forwards it as the "type" extra of the detail
     * screen.
     */
    int conversationType;
    /**
     * Created empty in the constructor and emptied by clearExpandedStates.
     */
    SparseArray<Integer> expandedStates;

    Context context;

    TwoButtonDialog unusedHolder;

    public ConversationAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.conversationType = type;
        expandedStates = new SparseArray<>();
        // set no more view
        View noMore = LayoutInflater.from(context).inflate(R.layout.view_nomore, null);
        TextView tvNoMore = (TextView) noMore.findViewById(R.id.tv_no_more);
        tvNoMore.setText(context.getString(R.string.no_more_conversations));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the footer spans the list width at a fixed
        // height of 48dp, converted to pixels for this device.
        noMore.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.dp2px(context, 48.0F)));
        setNoMore(noMore);

        // On a load error the view_error layout is shown, and ErrorRetryListener asks the adapter
        // to resume loading more.
        setError(R.layout.view_error, new ErrorRetryListener(this));
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ConversationItemHolder(this, viewGroup);
    }

    void bindContentText(ExpandOrCollapseTextView viewContentText, ConversationBean.ResultBean dataBean) {
        String content = dataBean.getNews();
        // A new SpanTouchMovementMethod is set on every bind before the text, and the text is
        // passed as SPANNABLE so the mention spans built below are kept.
        viewContentText.setMovementMethod(new SpanTouchMovementMethod());
        viewContentText.setTextContent(buildMentionText(content, dataBean), TextView.BufferType.SPANNABLE);
    }

    /**
     * Starts from the plain content and adds one span per nickname match; a null or empty mention
     * list returns the text unchanged. For content "hi Ann, Ann" with a mention of Ann, spans
     * cover 3 to 6 and 8 to 11.
     */
    private SpannableStringBuilder buildMentionText(String content, ConversationBean.ResultBean dataBean) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);

        List<ConversationBean.ResultBean.AtUserIdBean> atUserIdBeanList = dataBean.getAt_user_id();

        if (atUserIdBeanList != null && atUserIdBeanList.size() > 0) {

            for (int i = 0; i < atUserIdBeanList.size(); i++) {
                ConversationBean.ResultBean.AtUserIdBean atUserIdBean = atUserIdBeanList.get(i);
                String atNickName = atUserIdBean.getNick_name();

                // An empty nickname is skipped by starting at -1, because indexOf would match it
                // at every position and a search advancing by zero characters would never end.
                int nameIndex = atNickName.isEmpty() ? -1 : content.indexOf(atNickName, 0);
                while (nameIndex != -1) {
                    // check duplicated spans
                    AtUserSpan[] spans = spannableString.getSpans(nameIndex, nameIndex + atNickName.length(), AtUserSpan.class);
                    // When an earlier mention already covers this range, only the first
                    // overlapping span is removed, so the newest match is the one that stays
                    // clickable there.
                    if (spans != null && spans.length > 0) {
                        spannableString.removeSpan(spans[0]);
                    }

                    // Each span receives the two green resource colors, a translucent variant of
                    // the same green, the post and the mentioned user, and covers exactly the
                    // nickname's characters.
                    spannableString.setSpan(new AtUserClickSpan(this, getContext().getResources().getColor(R.color.green_05d380),
                                    getContext().getResources().getColor(R.color.green_05d380),
                                    Color.parseColor("#3005d380"),
                                    dataBean,
                                    atUserIdBean),
                            nameIndex, nameIndex + atNickName.length(),
                            0);

                    // The next search starts after the end of this match, so overlapping matches
                    // are not marked: content "aaa" with nickname "aa" gets a single span from 0
                    // to 2.
                    nameIndex = content.indexOf(atNickName, nameIndex + atNickName.length());
                }

            }

        }
        return spannableString;
    }

    // A count of zero keeps the given text; larger counts are shown as numbers
    String formatCount(int count, String text) {
        // Counts below 10000 print as they are, negatives included; larger ones are divided by
        // 10000 with integer division and no unit, so 25300 gives "2" and 9999 gives "9999".
        if (count != 0) {
            if (count < 10000) {
                text = "" + count;
            } else {
                text = "" + count / 10000;
            }
        }
        return text;
    }

    public void clearExpandedStates() {
        expandedStates.clear();
    }

    /**
     * Only inflates rv_conversation_item and caches its views in protected fields;
     * ConversationItemHolder fills them with data.
     */
    static class ConversationViewHolder extends BaseViewHolder {

        protected ExpandOrCollapseTextView contentView;
        protected NineGridTestLayout imageGridView;
        /**
         * 赞
         */
        protected LinearLayout praiseLayout;
        /**
         * 评论
         */
        protected LinearLayout commentLayout;

        //头像
        protected ImageView avatarView;
        //姓名
        protected TextView nameView;
        protected ImageView sexIconView; // 性别图标
        protected TextView jobView; // 标签
        protected TextView typeView; // 糖尿病类型
        protected TextView glucoseTimeView; // 控糖时长
        protected TextView poiView; // 位置
        protected TextView topicView; // 帖子主题
        protected TextView timeView; // 帖子发表时间
        protected TextView topView; // 置顶
        protected TextView goodView; // 精品
        protected TextView recommendView; // 推荐
        protected TextView deleteView; // 删除
        protected TextView commentView; //评论次数
        protected TextView praiseView; // 赞

        protected ImageView praiseIconView; // 点赞图标

        public ConversationViewHolder(ViewGroup v) {
            super(v, R.layout.rv_conversation_item);
            // super has already inflated the layout, so these $(...) lookups find the views of
            // rv_conversation_item.
            contentView = (ExpandOrCollapseTextView) $(R.id.item_tv_content);
            imageGridView = (NineGridTestLayout) $(R.id.layout_nine_grid);
            praiseLayout = (LinearLayout) $(R.id.layout_praise);
            commentLayout = (LinearLayout) $(R.id.layout_comment);

            avatarView = (ImageView) $(R.id.item_icon);
            nameView = (TextView) $(R.id.item_tv_name);
            sexIconView = (ImageView) $(R.id.item_iv_sex);
            jobView = (TextView) $(R.id.item_tv_job);
            typeView = (TextView) $(R.id.item_tv_type);
            glucoseTimeView = (TextView) $(R.id.item_tv_glucose_time);
            poiView = (TextView) $(R.id.item_tv_poi);
            topicView = (TextView) $(R.id.tv_topic);
            timeView = (TextView) $(R.id.tv_time);
            topView = (TextView) $(R.id.tv_top);
            goodView = (TextView) $(R.id.tv_good);
            recommendView = (TextView) $(R.id.tv_recommend);
            deleteView = (TextView) $(R.id.tv_delete);
            commentView = (TextView) $(R.id.tv_comment);
            praiseView = (TextView) $(R.id.tv_praise);
            praiseIconView = (ImageView) $(R.id.iv_praise);
        }
    }
}
