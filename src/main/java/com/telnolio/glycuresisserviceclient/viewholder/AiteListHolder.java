/*
 * Binds one AtMeBean.ResultBean into a row that shows a user's avatar, name, sex, diabetes type,
 * label and diagnosis time. When at_json is present, the row also shows the post in news_info with
 * its text, like and comment counts and photo grid; otherwise it shows a placeholder layout.
 * setData casts the item and calls bind, which fills the views and attaches one listener object
 * per tappable view. Those listeners sit in separate classes in this package and reach back into
 * the holder through its package-visible context, photoGrid, likeIcon and likeCountText fields.
 * The bean given to the listeners is the same object the row was bound from, so the like state
 * that LikeResponseCallback writes stays in that object.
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
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.ui.s_social.AiteActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AiteListHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener {
    public static final String TAG = "AtListHolder";

    /**
     * Package-visible so the listener classes can start activities and read colours and strings
     * through it.
     */
    Context context;
    public AiteActivity activity;
    private ImageView avatarView;
    private ImageView sexIcon;
    private ImageView nightIcon;
    private TextView nameText;
    private TextView diabetesText;
    private TextView diagnosisTimeText;
    private TextView diabetesTypeText;
    private TextView jobText;
    private TextView contentText;
    private TextView timeText;
    private TextView commentCountText;
    /**
     * Package-visible and final so LikeResponseCallback can redraw the like state after its
     * request succeeds, without a rebind.
     */
    final TextView likeCountText;
    final ImageView likeIcon;
    private TextView cityText;
    private TextView locationText;
    /**
     * GalleryOpenListener reads this grid's bitmaps when a photo is tapped.
     */
    final NineGridTestLayout photoGrid;
    private final LinearLayout commentLayout;
    private final LinearLayout likeLayout;
    private final LinearLayout deleteCommentLayout;
    private final LinearLayout contentLayout;
    private final ImageView locationIcon;
    private LinearLayout rootLayout;

    @Override
    public void setData(Object data) {
        // The adapter must supply AtMeBean.ResultBean items; anything else throws
        // ClassCastException here.
        final AtMeBean.ResultBean bean = (AtMeBean.ResultBean) data;
        bind(bean);
    }

    public AiteListHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_aite_list);
        this.context = context;
        // The holder must be built with an AiteActivity as its context; any other context throws
        // ClassCastException in this cast.
        activity = (AiteActivity) context;
        contentText = (TextView) $(R.id.tv_content);
        avatarView = (ImageView) $(R.id.iv_icon);
        nameText = (TextView) $(R.id.tv_name);
        sexIcon = (ImageView) $(R.id.iv_sex);
        diabetesText = (TextView) $(R.id.tv_normal);
        nightIcon = (ImageView) $(R.id.iv_night);
        photoGrid = (NineGridTestLayout) $(R.id.nine_photo_view);
        timeText = (TextView) $(R.id.tv_item_time);
        likeLayout = (LinearLayout) $(R.id.layout_like);
        commentLayout = (LinearLayout) $(R.id.layout_comment);
        likeIcon = (ImageView) $(R.id.iv_like);
        likeCountText = (TextView) $(R.id.tv_num_like);
        commentCountText = (TextView) $(R.id.tv_num_comment);
        deleteCommentLayout = (LinearLayout) $(R.id.layout_delete_comment);
        contentLayout = (LinearLayout) $(R.id.layout_content);

        jobText = (TextView) $(R.id.tv_job);
        diabetesTypeText = (TextView) $(R.id.tv_normal);
        diagnosisTimeText = (TextView) $(R.id.tv_type_time);
        locationText = (TextView) $(R.id.tv_location);
        cityText = (TextView) $(R.id.tv_city);
        locationIcon = (ImageView) $(R.id.iv_location);
    }

    /**
     * Most conditional views get their text, image or visibility set in both branches of their
     * checks, because RecyclerView reuses holders and a view left untouched would keep the
     * previous row's state.
     */
    public void bind(final AtMeBean.ResultBean bean) {
        com.bumptech.glide.Glide.with(context)
                .load(bean.getHead_url()).bitmapTransform(new CircleTransformation(context))
                .crossFade(1000).placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(avatarView);
        nameText.setText(bean.getNick_name());
        // Sex 1 shows mancircle, 2 shows womancircle, and any other value, such as 0, hides the
        // icon.
        if (bean.getSex() == 1) {
            sexIcon.setImageResource(R.mipmap.mancircle);
            sexIcon.setVisibility(View.VISIBLE);
        } else if (bean.getSex() == 2) {
            sexIcon.setImageResource(R.mipmap.womancircle);
            sexIcon.setVisibility(View.VISIBLE);
        } else {
            sexIcon.setVisibility(View.GONE);
        }

        // A null or empty diabetes type shows the literal "未知" instead.
        if (TextUtils.isEmpty(bean.getDiabetes_type())) {
            diabetesText.setText("未知");
        } else {
            diabetesText.setText(bean.getDiabetes_type());
        }

        // An empty label hides jobText; the exact label "官方" gets the bg_job_text_office
        // background and every other label gets bg_job_text.
        if (TextUtils.isEmpty(bean.getLabel())) {
            jobText.setVisibility(View.GONE);
        } else {
            jobText.setVisibility(View.VISIBLE);
            jobText.setText(bean.getLabel());

            if ("官方".equals(bean.getLabel())) {
                jobText.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobText.setBackgroundResource(R.drawable.bg_job_text);
            }
        }

        if (TextUtils.isEmpty(bean.getDiabetes_type())) {
            diabetesTypeText.setText("未知");
        } else {
            diabetesTypeText.setText(bean.getDiabetes_type());
        }
        // Reading the text back from the view lets the check below treat the "未知" fallback like a
        // server value: a type of "正常", "其他", "未知" or empty hides the diagnosis time, and any
        // other type shows it.
        String diabetesType = diabetesTypeText.getText().toString();
        if (TextUtils.isEmpty(bean.getDiabetes_type()) || "未知".equals(diabetesType) ||
                "正常".equals(diabetesType) || "其他".equals(diabetesType)) {
            diagnosisTimeText.setVisibility(View.GONE);
        } else {
            diagnosisTimeText.setVisibility(View.VISIBLE);
            diagnosisTimeText.setText(bean.getDiagnosis_time());
        }

        //被删除的动态
        bean.getNews_info().getAt_json();
        // A non-null at_json marks a post that still exists; when it is null only
        // deleteCommentLayout is shown and the counts, photos and like and comment listeners are
        // not touched. news_info itself must be non-null for either branch.
        if (bean.getNews_info().getAt_json() != null) {
            // setContentWithAtLinks below replaces this plain text with the spanned version.
            contentText.setText(bean.getNews_info().getNews());
            contentLayout.setVisibility(View.VISIBLE);
            deleteCommentLayout.setVisibility(View.GONE);
            setContentWithAtLinks(bean);
            //点赞数量
            if (bean.getNews_info().getLike_count() == 0) {
                likeCountText.setText(context.getString(R.string.praise));
            } else {
                likeCountText.setText(bean.getNews_info().getLike_count() + "");
            }

            //评论数量
            if (bean.getNews_info().getComment_count() == 0) {
                commentCountText.setText(context.getString(R.string.comment));
            } else {
                commentCountText.setText(bean.getNews_info().getComment_count() + "");
            }
            // Only is_like 1 counts as liked: choose_thumbs with green_tab text; any other value
            // gets thumbs and gray_313131.
            if (bean.getNews_info().getIs_like() == 1) {
                likeIcon.setImageResource(R.mipmap.choose_thumbs);
                likeCountText.setTextColor(context.getResources().getColor(R.color.green_tab));
            } else {
                likeIcon.setImageResource(R.mipmap.thumbs);
                likeCountText.setTextColor(context.getResources().getColor(R.color.gray_313131));
            }
            // photos must be non-null. Both URL lists are filled in the same order, so the resized
            // URL shown at grid position i and the original URL opened for a tap at i belong to
            // the same image.
            final List<AtMeBean.ResultBean.NewsInfoBean.ImageBean> photos = bean.getNews_info().getImage();
            final ArrayList<String> photoUrlsResize = new ArrayList<String>();
            final ArrayList<String> photoUrlsOriginal = new ArrayList<String>();
            for (int i = 0; i < photos.size(); i++) {
                photoUrlsResize.add(photos.get(i).getImage_url_resize());
                photoUrlsOriginal.add(photos.get(i).getImage_url());
            }

            photoGrid.setOnClickImageListener(new GalleryOpenListener(this, photoUrlsOriginal));
            photoGrid.reset();
            photoGrid.setUrlList(photoUrlsResize);

            //点赞
            likeLayout.setOnClickListener(new LikeClickListener(this, bean));
            if (bean.getNews_info().getIs_like() == 1) {
                likeIcon.setImageResource(R.mipmap.choose_thumbs);
            } else {
                likeIcon.setImageResource(R.mipmap.thumbs);
            }
            //评论
            commentLayout.setOnClickListener(new CommentClickListener(this, bean));
        } else {
            deleteCommentLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
        //用户
        nameText.setOnClickListener(new ProfileClickListener(this, bean));
        avatarView.setOnClickListener(new AvatarClickListener(this, bean));

        // add_time is scaled by 1000 before formatting; the 1000L literal makes the product a
        // long, since int arithmetic would overflow for any value above 2,147,483.
        timeText.setText(TimeFormatUtils.formatRelativeTime(bean.getAdd_time() * 1000L));
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans are
     * drawn but taps on them do nothing.
     */
    public void setContentWithAtLinks(AtMeBean.ResultBean bean) {
        String str = bean.getNews_info().getNews();
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(buildAtSpans(str, bean), TextView.BufferType.SPANNABLE);
    }

    /**
     * For each at_json entry, marks every non-overlapping occurrence of its nick_name in the post
     * text with an AtSpanClickListener holding that entry's index. Example: in "hi Ann and Ann"
     * the name "Ann" gets spans over 3–6 and 11–14. If one name contains another, both spans are
     * set over the shared characters.
     */
    private SpannableStringBuilder buildAtSpans(String str, AtMeBean.ResultBean bean) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(str);

        final List<AtMeBean.ResultBean.NewsInfoBean.AtJsonBean> atList = bean.getNews_info().getAt_json();
        if (atList != null && atList.size() > 0) {
            for (int i = 0; i < atList.size(); i++) {
                String preName = atList.get(i).getNick_name();
                // A null or empty name starts at -1 and skips the loop; indexOf with an empty
                // string would return the same position every time, and the loop would never end.
                int end = TextUtils.isEmpty(preName) ? -1 : str.indexOf(preName, 0);
                while (end != -1) {
                    sb.setSpan(new AtSpanClickListener(this, atList, i),
                            end, end + preName.length(), 0);
                    // The search resumes after the match, so occurrences don't overlap: in "aaa"
                    // the name "aa" is marked only over 0–2.
                    end = str.indexOf(preName, end + preName.length());
                }
            }
        }
        return sb;
    }
}
