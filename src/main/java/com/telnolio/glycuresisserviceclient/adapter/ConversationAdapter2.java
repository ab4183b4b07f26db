/*
 * ListView adapter that binds each ConversationBean.ResultBean to a recycled rv_conversation_item
 * row. A row shows the author header, badges, body text with clickable @-mentions, an image grid,
 * and like and comment counts. getView fills a ViewHolder once per inflated row and rebinds every
 * field on each call, so any view state set in one branch must be reset in the other. Each bind
 * attaches new listener objects from this package; they hold the adapter and read its
 * package-private context, conversations, mode and dialog fields. Delete taps leave the adapter
 * through the listener given to setOnItemClickListener.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.custom.SpanTouchMovementMethod;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter2 extends BaseAdapter {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public LayoutInflater inflater;
    public List<String> stringList;
    /**
     * DeleteClickListener2 calls this as onItemClick(null, null, position, 0). While it is null,
     * delete taps do nothing.
     */
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * The constructor replaces this with the caller's list object itself, so getCount and getView
     * see whatever the caller later puts in that list.
     */
    List<ConversationBean.ResultBean> conversations = new ArrayList<>();
    /**
     * showDeleteDialog creates this on first use and reuses it afterwards. CancelClickListener and
     * DismissListener dismiss it through this field.
     */
    TwoButtonDialog dialog;
    private SparseArray<Integer> indexMap = new SparseArray<>();
    Context context;
    /**
     * Set from the constructor's code argument. The listeners switch on it, but each shown switch
     * has only a default branch.
     */
    int mode;

    public ConversationAdapter2(Context context, List<ConversationBean.ResultBean> conversations, int code) {
        this.context = context;
        this.conversations = conversations;
        this.mode = code;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int i) {
        return conversations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and every child view is looked up once and stored in the tag. A
        // recycled row reuses that holder and still shows its previous item, so every field below
        // must be rebound.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.rv_conversation_item, null);

            holder.contentText = (ExpandOrCollapseTextView) convertView.findViewById(R.id.item_tv_content);
            holder.nineGridLayout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.layout_praise);
            holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.layout_comment);
            holder.avatarIcon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_tv_name);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.item_iv_sex);
            holder.jobText = (TextView) convertView.findViewById(R.id.item_tv_job);
            holder.diabetesTypeText = (TextView) convertView.findViewById(R.id.item_tv_type);
            holder.glucoseTimeText = (TextView) convertView.findViewById(R.id.item_tv_glucose_time);
            holder.poiText = (TextView) convertView.findViewById(R.id.item_tv_poi);
            holder.topicText = (TextView) convertView.findViewById(R.id.tv_topic);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.topText = (TextView) convertView.findViewById(R.id.tv_top);
            holder.goodText = (TextView) convertView.findViewById(R.id.tv_good);
            holder.recommendText = (TextView) convertView.findViewById(R.id.tv_recommend);
            holder.deleteText = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.commentCountText = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.praiseCountText = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.iv_praise);
            holder.dividerTop = convertView.findViewById(R.id.view);
            holder.dividerBottom = convertView.findViewById(R.id.view_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ConversationBean.ResultBean bean = conversations.get(position);

        // Only the last row shows the bottom divider and hides the top one. With three items,
        // position 2 takes the first branch and positions 0 and 1 take the second.
        if (position == conversations.size() - 1) {
            holder.dividerTop.setVisibility(View.GONE);
            holder.dividerBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerTop.setVisibility(View.VISIBLE);
            holder.dividerBottom.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it writes the expand state into this row's
        // current bean and not the bean the recycled view showed before.
        holder.contentText.setOnExpandOrCollapseListener(new ExpandStateListener2(this, bean, position));

        // The bean's stored text_status restores the expand or collapse state that
        // ExpandStateListener2.onStatusChanged recorded.
        holder.contentText.setList(bean.getText_status());

        setContentText(holder.contentText, bean);

        holder.nameText.setText(bean.getNick_name());
        // The avatar is cropped to a circle. It falls back to the default head image both while
        // loading and on failure.
        Glide.with(context).load(bean.getHead_url()).bitmapTransform(new CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(holder.avatarIcon);

        // An empty topic or the string "0" counts as no topic. Any other value is wrapped in #
        // marks, so health becomes #health#.
        if (TextUtils.isEmpty(bean.getTopic()) || "0".equals(bean.getTopic())) {
            holder.topicText.setVisibility(View.GONE);
        } else {
            holder.topicText.setText("#" + bean.getTopic() + "#");
            holder.topicText.setVisibility(View.VISIBLE);
        }

        // The topic listener is attached even when the topic view is hidden.
        holder.topicText.setOnClickListener(new TopicClickListener2(this, position));

        // 1 shows the man icon, 2 the woman icon, and 3 or any other value hides it.
        switch (bean.getSex()) {
            case 1:
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.mipmap.mancircle);
                break;
            case 2:
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.mipmap.womancircle);
                break;
            case 3:
                holder.sexIcon.setVisibility(View.GONE);
                break;
            default:
                holder.sexIcon.setVisibility(View.GONE);
                break;
        }

        if (TextUtils.isEmpty(bean.getLabel())) {
            holder.jobText.setVisibility(View.GONE);
        } else {
            holder.jobText.setVisibility(View.VISIBLE);
            holder.jobText.setText(bean.getLabel());
            // The label "官方" gets its own background. Any other non-empty label uses the default
            // one.
            if ("官方".equals(bean.getLabel())) {
                holder.jobText.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                holder.jobText.setBackgroundResource(R.drawable.bg_job_text);
            }
        }

        // For is_recommend, is_essence and is_top alike, only 0 hides the badge and any other
        // value shows it.
        if (bean.getIs_recommend() == 0) {
            holder.recommendText.setVisibility(View.GONE);
        } else {
            holder.recommendText.setVisibility(View.VISIBLE);
        }

        if (bean.getIs_essence() == 0) {
            holder.goodText.setVisibility(View.GONE);
        } else {
            holder.goodText.setVisibility(View.VISIBLE);
        }

        if (bean.getIs_top() == 0) {
            holder.topText.setVisibility(View.GONE);
        } else {
            holder.topText.setVisibility(View.VISIBLE);
        }

        // An empty diabetes type falls back to "未知".
        if (TextUtils.isEmpty(bean.getDiabetes_type())) {
            holder.diabetesTypeText.setText("未知");
        } else {
            holder.diabetesTypeText.setText(bean.getDiabetes_type());
        }

        // The diagnosis time shows only when both it and the diabetes type are non-empty, and the
        // type is none of "未知", "正常" or "其他".
        if (TextUtils.isEmpty(bean.getDiagnosis_time()) || TextUtils.isEmpty(bean.getDiabetes_type()) || bean.getDiabetes_type().equals("未知") || bean.getDiabetes_type().equals("正常") || bean.getDiabetes_type().equals("其他")) {
            holder.glucoseTimeText.setVisibility(View.GONE);
        } else {
            holder.glucoseTimeText.setVisibility(View.VISIBLE);
            holder.glucoseTimeText.setText(bean.getDiagnosis_time());
        }

        // Location is hidden only when province and city are both empty. If one side is null it
        // becomes an empty string, so province A with a null city gives "A ".
        if (TextUtils.isEmpty(bean.getPro()) && TextUtils.isEmpty(bean.getCity())) {
            holder.poiText.setVisibility(View.GONE);
        } else {
            holder.poiText.setVisibility(View.VISIBLE);
            holder.poiText.setText((bean.getPro() == null ? "" : bean.getPro()) + " " + (bean.getCity() == null ? "" : bean.getCity()));
        }

        // add_time is multiplied by 1000 to give the milliseconds formatRelativeTime takes.
        // Casting to long before multiplying keeps the product in long arithmetic.
        holder.timeText.setText(TimeFormatUtils.formatRelativeTime(((long) bean.getAdd_time()) * 1000L));
        // A zero count shows the comment or praise label instead of a number.
        holder.commentCountText.setText(formatCount(bean.getComment_count(), context.getString(R.string.comment)));
        holder.praiseCountText.setText(formatCount(bean.getLike_count(), context.getString(R.string.praise)));

        // The delete button shows only when is_self is nonzero.
        if (bean.getIs_self() == 0) {
            holder.deleteText.setVisibility(View.GONE);
        } else {
            holder.deleteText.setVisibility(View.VISIBLE);
        }

        holder.deleteText.setOnClickListener(new DeleteClickListener2(this, position));

        // Only like_status 1 draws the highlighted thumb and green count. Any other value draws
        // the plain ones.
        if (bean.getLike_status() == 1) {
            holder.praiseIcon.setImageResource(R.mipmap.choose_thumbs);
            holder.praiseCountText.setTextColor(context.getResources().getColor(R.color.green_tab));
        } else {
            holder.praiseIcon.setImageResource(R.mipmap.thumbs);
            holder.praiseCountText.setTextColor(context.getResources().getColor(R.color.gray_313131));
        }

        // The grid shows the resized images while the gallery receives the original URLs. Both
        // lists are built in the same order, so an index in one matches the other.
        List<ConversationBean.ResultBean.ImageBean> images = bean.getImage();
        ArrayList<String> resizeUrls = new ArrayList<>();
        ArrayList<String> originalUrls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            resizeUrls.add(images.get(i).getImage_url_resize());
            originalUrls.add(images.get(i).getImage_url());
        }

        // The like listener captures this bean and holder, so LikeCallback4 can update this row's
        // views directly when the reply arrives.
        holder.praiseLayout.setOnClickListener(new LikeClickListener4(this, position, bean, holder));
        holder.nineGridLayout.setOnClickImageListener(new ImageClickListener(this, originalUrls, holder));
        // The recycled grid is reset before it receives the new URL list.
        holder.nineGridLayout.reset();
        holder.nineGridLayout.setUrlList(resizeUrls);

        holder.commentLayout.setOnClickListener(new CommentClickListener3(this, position));

        // Taps on the row outside child views that have their own listeners open the detail screen
        // without the comment flag.
        convertView.setOnClickListener(new ItemDetailClickListener(this, position));
        return convertView;
    }

    private void setContentText(ExpandOrCollapseTextView contentText, ConversationBean.ResultBean bean) {
        String mText = bean.getNews();
        // The movement method is set before the text so that touches on the @-mention spans reach
        // AtUserSpan3.onClick.
        contentText.setMovementMethod(new SpanTouchMovementMethod());
        contentText.setTextContent(buildAtSpannable(mText, bean), TextView.BufferType.SPANNABLE);
    }

    // Highlights every occurrence of each @-mentioned user's nickname with a clickable span
    private SpannableStringBuilder buildAtSpannable(String str, ConversationBean.ResultBean bean) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);

        final List<ConversationBean.ResultBean.AtUserIdBean> at_user_id = bean.getAt_user_id();

        if (at_user_id != null && at_user_id.size() > 0) {
            for (int i = 0; i < at_user_id.size(); i++) {
                ConversationBean.ResultBean.AtUserIdBean user2 = at_user_id.get(i);
                String nickname = user2.getNick_name();
                int startIndex = 0;
                // Each nickname is searched over the whole text from the start. An empty nickname
                // is skipped, because it would match at every index with zero length and
                // startIndex would never advance.
                int index = TextUtils.isEmpty(nickname) ? -1 : str.indexOf(nickname, startIndex);
                while (index != -1) {
                    // If an earlier nickname in the list already has a span overlapping this
                    // range, the first one found is removed, so the later user wins. For example,
                    // Ann and Anna both match at the start of "Anna", and Anna's span replaces
                    // Ann's.
                    AtUserSpan[] tmps = spannableStringBuilder.getSpans(index, index + nickname.length(), AtUserSpan.class);
                    if (tmps != null && tmps.length > 0) {
                        spannableStringBuilder.removeSpan(tmps[0]);
                    }
                    spannableStringBuilder.setSpan(new AtUserSpan3(this, context.getResources().getColor(R.color.green_05d380), context.getResources().getColor(R.color.green_05d380), Color.parseColor("#3005d380"), user2), index, index + nickname.length(), 0);
                    // The search resumes after the match, so each repeated mention gets its own
                    // span and matches of one nickname never overlap.
                    startIndex = index + nickname.length();
                    index = str.indexOf(nickname, startIndex);
                }
            }
        }
        return spannableStringBuilder;
    }


    /**
     * Returns the given label when count is 0, and the number itself below 10000. Otherwise it
     * returns count / 10000 using integer division, so 9999 gives "9999" and 25300 gives "2".
     */
    private String formatCount(int count, String object) {
        if (count != 0) {
            if (count < 10000) {
                object = count + "";
            } else {
                object = count / 10000 + "";
            }
        }
        return object;
    }

    /**
     * Builds the two-button dialog once and shows the same instance on later calls. Both of its
     * buttons only dismiss it.
     */
    private void showDeleteDialog(int position) {
        if (dialog == null) {
            dialog = new TwoButtonDialog(context);
            dialog.setMessageText(context.getString(R.string.sure_delete_dynamic));
            dialog.setNoButton("取消", new CancelClickListener(this));
            dialog.setYesButton("确认", new DismissListener(this));
        }
        dialog.show();
    }

    /**
     * In the shown code, only delete taps reach this listener; row taps go to
     * ItemDetailClickListener.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Child views of one row. The holder is kept in the row's tag and is also handed to the like
     * and image listeners.
     */
    static class ViewHolder {
        public ExpandOrCollapseTextView contentText;
        public NineGridTestLayout nineGridLayout;
        public LinearLayout praiseLayout;
        public LinearLayout commentLayout;
        public ImageView avatarIcon;
        public TextView nameText;
        public ImageView sexIcon;
        public TextView jobText;
        public TextView diabetesTypeText;
        public TextView glucoseTimeText;
        public TextView poiText;
        public TextView topicText;
        public TextView timeText;
        public TextView topText;
        public TextView goodText;
        public TextView recommendText;
        public TextView deleteText;
        public TextView commentCountText;
        public TextView praiseCountText;
        public ImageView praiseIcon;
        public View dividerTop;
        public View dividerBottom;
    }
}
