/*
 * Binds one row of a follow list: avatar, name, diabetes type, diagnosis time, label, sex icon,
 * divider and a follow button. The button image depends on whether the list is the current
 * worker's own page, whether the row is the worker, and the item's follow status. A tap goes
 * through AttentionClickListener2 to requestFollow, which posts a follow or unfollow request.
 * AttentionFollowCallback then writes the returned status into the shared adapter data and
 * refreshes it, so the row binds again. The followStatus field links the two steps: bind sets it
 * and requestFollow reads it.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注列表的项viewholder
 */
public class AttentionHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    /**
     * This adapter is shared with AttentionFollowCallback. bind reads its last item to decide
     * about the divider, and the callback changes its items.
     */
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> adapter;

    /**
     * This value is compared with Worker.getInstance().getId() in both bind and requestFollow.
     */
    private int ownerId;//所在主页的用户id
    //用户头像／姓名／身份／关注按钮／添加时间／
    ImageView headImage;
    TextView nameText;
    TextView jobText;
    View attentionButton;
    TextView typeText;
    ImageView sexIcon;
    TextView timeText;
    View divider;
    private Context context;
    /**
     * Holds the last bound bean's is_follow_tog. The click listener set in the same bind carries
     * that bean, so requestFollow sees a matching value.
     */
    private int followStatus = 0;
    /**
     * Holds the value sent as the "focus" parameter. If a status falls outside the handled cases,
     * it keeps its previous value, which starts at 0.
     */
    private int focusState;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setData(Object object) {
        // The adapter passes items as Object, and here they are cast to the row type.
        bind((AttentionBean.ResultBean) object);

    }

    public AttentionHolder(ViewGroup viewGroup, Context context, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> adapter,int ownerId) {
        // The item_layout_attention layout is inflated and its child views are looked up once per
        // holder. The holder is then reused for many rows.
        super(viewGroup, R.layout.item_layout_attention);

        headImage = (ImageView) $(R.id.iv_icon);
        nameText = (TextView) $(R.id.tv_name);
        jobText = (TextView) $(R.id.item_tv_job);
        attentionButton = $(R.id.tv_attention);
        typeText = (TextView) $(R.id.tv_type);
        sexIcon = (ImageView) $(R.id.iv_sex);
        timeText = (TextView) $(R.id.tv_time);
        timeText = (TextView) $(R.id.tv_time);

        divider = $(R.id.view_divide);
        this.context = context;
        this.adapter = adapter;
        this.ownerId = ownerId;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bind(final AttentionBean.ResultBean bean) {
        super.setData(bean);
        String head_url = bean.getHead_url();
        String nick_name = bean.getNick_name();
        String diabetes_type = bean.getDiabetes_type();
        String diagnosis_time = bean.getDiagnosis_time();
        int sex = bean.getSex();
        followStatus = bean.getIs_follow_tog();
        // The avatar is cropped to a circle and faded in over 1000 ms. ic_m_head_156 shows while
        // it loads and if it fails.
        com.bumptech.glide.Glide.with(context).load(head_url).bitmapTransform(new CircleTransformation(context)).crossFade(1000).placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(headImage);
        nameText.setText(nick_name);
        typeText.setText(diabetes_type);
        // The diagnosis time shows only for a non-empty type other than "未知", "其他" or "正常". For
        // example, "正常" hides the time.
        if (!TextUtils.isEmpty(diabetes_type)&&!diabetes_type.equals("未知") && !diabetes_type.equals("其他") && !diabetes_type.equals("正常")) {
            timeText.setText(diagnosis_time);
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
        if (bean.getLabel().equals("")) {
            jobText.setVisibility(View.GONE);
        } else {
            jobText.setVisibility(View.VISIBLE);
            jobText.setText(bean.getLabel());
        }
        // Only the value 1 gets the male icon. Any other value, including 0, gets the female icon.
        if (sex == 1) {
            sexIcon.setImageResource(R.mipmap.ic_m_male_alph2x);
        } else {
            sexIcon.setImageResource(R.mipmap.ic_m_famale_alph2x);
        }
        // On the worker's own page, status 0 shows the add image and any other status shows the
        // mutual image. On other pages, the worker's own row hides the button. Other rows show one
        // of three images for status 0, 1 or 2.
        if (ownerId == Worker.getInstance().getId()) {//是否是自己的主页
            if (followStatus == 0) {
                attentionButton.setBackgroundResource(R.mipmap.add_attention2x);
            } else {
                attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
            }
        } else if (bean.getIs_self() == 1) {//是否是自己
            attentionButton.setVisibility(View.GONE);
        } else {//显示关注状态
            attentionButton.setVisibility(View.VISIBLE);
            // A status outside 0 to 2 leaves the background as it was.
            switch (followStatus) {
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

        // 最后一项不显示分割线
        if (adapter.getAllData().get(adapter.getAllData().size() - 1).getUser_id()==bean.getUser_id()) {
            LogUtil.debug("zzf--->"+adapter.getAllData().get(adapter.getAllData().size() - 1).getUser_id()+ "---- "+bean.getUser_id());
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // A new listener is installed on each bind, so a tap always acts on the bean bound most
        // recently.
        attentionButton.setOnClickListener(new AttentionClickListener2(this,bean));
    }

    /**
     * Picks the focus value. On the worker's own page, is_follow_tog 0 gives 1 and any other value
     * gives 2. Elsewhere, followStatus 0 gives 1, while 1 or 2 gives 2.
     */
    void requestFollow(final AttentionBean.ResultBean bean) {
        if (ownerId == Worker.getInstance().getId()) {
            if (bean.getIs_follow_tog() ==0) {
                focusState = 1;
            } else {
                focusState = 2;
            }
        } else {

            switch (followStatus) {
                case 0:
                    focusState = 1;
                    break;
                case 1:
                    focusState = 2;
                    break;
                case 2:
                    focusState = 2;
                    break;
            }
        }
        Map<String, String> map2 = new HashMap<>();
        map2.put("role_type", "2");//角色类型
        map2.put("focus", "" + focusState);//	1为关注，2为取关
        map2.put("role_type_ed", "" + bean.getRole_type());// 被关注者角色类型
        // The user is identified by getFollow_user_id here, while the callback matches rows by
        // getUser_id.
        map2.put("followed_user_id", "" + bean.getFollow_user_id());
        // The callback gets this holder and the bean so it can reach the adapter and find the
        // matching rows.
        HttpUtil.postByMap("http://api.service.example/friend/dynamics/focus", map2, new AttentionFollowCallback(this,bean));
    }
}
