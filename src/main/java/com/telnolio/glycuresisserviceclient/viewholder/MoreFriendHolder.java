/*
 * Shows one user in a follow list, with round avatar, name, diabetes type, diagnosis time, sex
 * icon and a follow button, and sends follow requests for that user. bindData draws the row and
 * attaches a listener holding the bean; a click calls requestFocus, which posts the form, and
 * FocusRequestCallback then flips the bean's status and redraws the button. Icons and focus codes
 * depend on whether currentUserId equals the id from Worker.getInstance().
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MoreFriendHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

    public static final String TAG = "MoreFriedHolder";
    ImageView avatar;
    TextView nameView;
    View attentionButton;
    TextView typeView;
    ImageView sexIcon;
    TextView timeView;
    View divider;
    private Context context;
    private int focusCode;
    int currentUserId;

    public MoreFriendHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_layout_attention);
        avatar = (ImageView) $(R.id.iv_icon);
        nameView = (TextView) $(R.id.tv_name);
        attentionButton = $(R.id.tv_attention);
        typeView = (TextView) $(R.id.tv_type);
        sexIcon = (ImageView) $(R.id.iv_sex);
        timeView = (TextView) $(R.id.tv_time);
        divider = $(R.id.view_divide);
        this.context = context;
    }

    @Override
    public void setData(Object data) {
        // Items arrive as Object; anything other than this bean type throws ClassCastException
        // here.
        MoreFriendBean.ResultBean bean = (MoreFriendBean.ResultBean) data;
        bindData(bean);
    }

    public void bindData(final MoreFriendBean.ResultBean bean) {
        super.setData(bean);
        String url = bean.getHead_url();
        String name = bean.getNick_name();
        String type = bean.getDiabetes_type();
        String time = bean.getDiagnosis_time();
        int sex = bean.getSex();
        // The avatar is cropped to a circle and fades in over 1000 ms; the default head image
        // shows while loading and when the load fails.
        com.bumptech.glide.Glide.with(context).load(url).bitmapTransform(new CircleTransformation(context))
                .crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error
                (R.mipmap.ic_m_head_156).into
                (avatar);

        nameView.setText(name);
        typeView.setText(type);
        // The diagnosis time is hidden when the type is empty or equals one of the three listed
        // labels, and shown with its text otherwise.
        if (TextUtils.isEmpty(type) || type.equals("未知") || type.equals("其他") || type
                .equals("正常")) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(time);
        }
        // Only sex 1 gets the male icon; every other value, including 0, gets the other icon.
        if (sex == 1) {
            sexIcon.setImageResource(R.mipmap.ic_m_male_alph2x);
        } else {
            sexIcon.setImageResource(R.mipmap.ic_m_famale_alph2x);
        }

        // In this branch the button's visibility is left unchanged and only two icons are used:
        // status 1 shows the mutual icon, any other status the followed icon.
        if (currentUserId == Worker.getInstance().getId()) {
            if (bean.getFocus_status() == 1) {
                attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
            } else {
                attentionButton.setBackgroundResource(R.mipmap.attention2x);
            }
        } else {
            if (bean.getIs_self() == 1) {
                attentionButton.setVisibility(View.GONE);
            } else {
                attentionButton.setVisibility(View.VISIBLE);
                // A status outside 0 to 2 leaves the button's previous background in place.
                switch (bean.getFocus_status()) {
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

        // The listener is replaced on each bind so a click acts on the bean just drawn.
        attentionButton.setOnClickListener(new FocusClickListener(this, bean));
    }

    void requestFocus(MoreFriendBean.ResultBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("followed_user_id", bean.getUser_id() + "");
        // role_type is always sent as "2"; the followed user's own role goes in role_type_ed.
        map.put("role_type", "2");
        map.put("role_type_ed", bean.getRole_type() + "");
        if (currentUserId == Worker.getInstance().getId()) {
            map.put("focus", "2");
        } else {
            // Status 0 sends focus 1 and status 1 or 2 sends focus 2; any other status resends the
            // focusCode kept from this holder's last request, 0 if there was none.
            switch (bean.getFocus_status()) {
                case 0:
                    focusCode = 1;
                    break;
                case 1:
                case 2:
                    focusCode = 2;
                    break;
            }
            map.put("focus", focusCode + "");
        }
        HttpUtil.postByMap("http://api.sample-health.example/friend/dynamics/focus", map,
                new FocusRequestCallback(this, bean));
    }
}
