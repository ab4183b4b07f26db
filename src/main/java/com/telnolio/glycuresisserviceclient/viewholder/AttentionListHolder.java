/*
 * Binds one AttentionBean.ResultBean into an item_layout_attention row and drives the row's follow
 * button. bind fills the user fields and picks the button image from three inputs: whether
 * pageUserId equals Worker.getInstance().getId(), whether type is 2 or 3, and the follow state
 * from getIs_follow_tog. A tap goes through AttentionClickListener to requestFocusChange, which
 * builds the form and posts it with a FocusResultCallback holding this holder and the bean.
 * followState is shared between the two: bind writes it and requestFocusChange reads it later, so
 * it holds the state from the most recent bind of this holder.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a follow list. For types 2 and 3 (followers) the request uses getFollow_user_id and
 * getRole_type; for any other type it uses getFollowed_user_id and getRole_type_ed.
 */
public class AttentionListHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    ImageView icon;
    TextView nameText, typeText, timeText, jobText;
    ImageView sexIcon;
    /**
     * Id of the user whose list is shown; equality with the Worker id selects the own-page rules
     * in both bind and requestFocusChange.
     */
    int pageUserId;
    /**
     * focusState keeps the last value sent as "focus" from one click to the next.
     */
    private int followState, focusState;
    View attentionButton;
    private Context context;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> adapter;
    /**
     * Besides choosing the request fields, 2 and 3 also change which button images bind uses on
     * the own page.
     */
    int type;


    @Override
    public void setData(Object data) {
        // The adapter must supply AttentionBean.ResultBean items, or this cast throws
        // ClassCastException.
        final AttentionBean.ResultBean bean = (AttentionBean.ResultBean)data;
        bind(bean);
    }

    public AttentionListHolder(ViewGroup parent, Context context,
                               com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> adapter, int pageUserId,
                               int type) {
        super(parent, R.layout.item_layout_attention);
        this.type = type;
        this.context = context;
        this.adapter = adapter;
        this.pageUserId = pageUserId;
        icon = (ImageView) $(R.id.iv_icon);
        nameText = (TextView) $(R.id.tv_name);
        jobText = (TextView) $(R.id.item_tv_job);
        attentionButton = $(R.id.tv_attention);
        typeText = (TextView) $(R.id.tv_type);
        sexIcon = (ImageView) $(R.id.iv_sex);
        timeText = (TextView) $(R.id.tv_time);
    }

    public void bind(final AttentionBean.ResultBean bean) {
        // super.setData targets BaseViewHolder's version, not the override above, so it does not
        // re-enter bind.
        super.setData(bean);
        String head_url = bean.getHead_url();
        String nick_name = bean.getNick_name();
        String diabetes_type = bean.getDiabetes_type();
        String diagnosis_time = bean.getDiagnosis_time();
        int sex = bean.getSex();
        followState = bean.getIs_follow_tog();
        com.bumptech.glide.Glide.with(context)
                .load(head_url).bitmapTransform(new CircleTransformation(context))
                .crossFade(1000).placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(icon);
        nameText.setText(nick_name);
        typeText.setText(diabetes_type);
        // TextUtils.isEmpty runs first, so equals is never called on a null type; "未知", "其他", "正常"
        // and empty values hide the diagnosis time.
        if (TextUtils.isEmpty(diabetes_type) || diabetes_type.equals("未知") ||
                diabetes_type.equals("其他") || diabetes_type.equals("正常")) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(diagnosis_time);
        }
        // Only an exactly empty label hides jobText.
        if (bean.getLabel().equals("")) {
            jobText.setVisibility(View.GONE);
        } else {
            jobText.setVisibility(View.VISIBLE);
            jobText.setText(bean.getLabel());
        }
        // Sex 1 shows ic_m_male_alph2x; every other value, 0 included, shows ic_m_famale_alph2x.
        if (sex == 1) {
            sexIcon.setImageResource(R.mipmap.ic_m_male_alph2x);
        } else {
            sexIcon.setImageResource(R.mipmap.ic_m_famale_alph2x);
        }

        // On the own page with type 2 or 3, state 0 shows add_attention2x and any other state
        // shows each_attention2x; with any other type, state 1 shows each_attention2x and anything
        // else shows attention2x.
        if (pageUserId == Worker.getInstance().getId()) {
            if (type == 2 || type == 3) {
                if (followState == 0) {
                    attentionButton.setBackgroundResource(R.mipmap.add_attention2x);
                } else {
                    attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
                }
            } else {
                if (followState == 1) {
                    attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
                } else {
                    attentionButton.setBackgroundResource(R.mipmap.attention2x);
                }
            }
        } else {
            // On another user's page, a row with is_self 1 hides the button. Otherwise states 0, 1
            // and 2 map to add_attention2x, attention2x and each_attention2x, and any other value
            // leaves the background from the previous binding.
            if (bean.getIs_self() == 1) {
                attentionButton.setVisibility(View.GONE);
            } else {
                attentionButton.setVisibility(View.VISIBLE);
                switch (followState) {
                    case 0:
                        attentionButton.setBackgroundResource(R.mipmap.add_attention2x);
                        break;
                    case 1:
                        attentionButton.setBackgroundResource(R.mipmap.attention2x);
                        break;
                    case 2:
                        attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
                        break;
                }
            }
        }

        // Replaced on every bind so the tap carries the current row's bean.
        attentionButton.setOnClickListener(new AttentionClickListener(this, bean));
    }

    /**
     * Builds the focus request from the row's state. focus is 1 for a row whose state is 0 and 2
     * otherwise. On the own page with a type other than 2 or 3 it is always 2.
     */
    void requestFocusChange(AttentionBean.ResultBean bean) {
        // Raw map whose values are all strings, built by concatenating the int fields with "".
        Map map = new HashMap();
        if (type == 2 || type == 3) {
            if (pageUserId == Worker.getInstance().getId()) {
                // This branch reads the state straight from the bean, while the other-page
                // branches use followState from the last bind.
                if (bean.getIs_follow_tog() == 0) {
                    focusState = 1;
                } else {
                    focusState = 2;
                }
            } else {
                // A followState outside 0–2 matches no case and leaves focusState at its previous
                // value, which is 0 before the first tap. Example: state 2 on another user's page
                // sends focus 2.
                switch (followState) {
                    case 0:
                        focusState = 1;
                        break;
                    case 1:
                    case 2:
                        focusState = 2;
                        break;
                }
            }

            // role_type is "2" in both branches; only the id and role_type_ed sources differ.
            map.put("role_type", "2");
            map.put("focus", focusState + "");
            map.put("role_type_ed", bean.getRole_type() + "");
            map.put("followed_user_id", bean.getFollow_user_id() + "");
        } else {
            if (pageUserId == Worker.getInstance().getId()) {
                focusState = 2;
            } else {
                switch (followState) {
                    case 0:
                        focusState = 1;
                        break;
                    case 1:
                    case 2:
                        focusState = 2;
                        break;
                }
            }

            map.put("focus", focusState + "");
            map.put("followed_user_id", bean.getFollowed_user_id() + "");
            map.put("role_type", "2");
            map.put("role_type_ed", bean.getRole_type_ed() + "");
        }
        // The response goes to FocusResultCallback along with this holder and the bean.
        HttpUtil.postByMap("https://api.glucose-care.example/friend/dynamics/focus", map, new FocusResultCallback(this, bean));
    }
}
