/*
 * Lists ranking entries in a RecyclerArrayAdapter. getViewType maps position 0 to a fixed header
 * type and every other position to a user row showing avatar, name, diabetes type, diagnosis time,
 * label, sex icon and a follow button. Rows bind through AttentionViewHolder.bindData, which
 * attaches AttentionClickListener to the follow button and HomepageClickListener2 to the whole
 * row. sendFocusRequest posts a follow or unfollow to the focus endpoint and passes the holder and
 * bean on to FocusStatusCallback.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView多布局Adapter
 */
public class AttentionAdapter extends RecyclerArrayAdapter<ControlGlucoseRankingBean.ResultBean> {
    public AttentionAdapter(Context context) {
        super(context);
    }

    /**
     * Type 1 is the header and type 2 a user row; OnCreateViewHolder must use the same two
     * numbers. The header takes position 0, so the item at that position goes to
     * EmptyHeadViewHolder, which binds no fields.
     */
    @Override
    public int getViewType(int position) {

        //根据position的不同返回不同的viewType
        if (position == 0)
            return 1;
        else
            return 2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        //根据viewType的类型返回不同的viewHolder
        if (viewType == 1) {
            return new EmptyHeadViewHolder(parent);
        } else {
            return new AttentionViewHolder(parent, this);
        }
    }

    /**
     * Row holder for one ranking entry. Views are looked up once in the constructor and refilled
     * on every bind, so each branch below sets visibility both ways and clears state left by the
     * entry shown before.
     */
    class AttentionViewHolder extends BaseViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView jobView;
        private View attentionView;
        private TextView typeView;
        private ImageView sexView;
        private TextView timeView;

        AttentionAdapter adapter;

        /**
         * The list library calls this with each item; it casts the item to ResultBean and
         * delegates to bindData.
         */
        @Override
        public void setData(Object data) {
            bindData((ControlGlucoseRankingBean.ResultBean) data);
        }

        public AttentionViewHolder(ViewGroup parent, AttentionAdapter adapter) {
            super(parent, R.layout.item_layout_attention);
            this.adapter = adapter;
            avatarView = (ImageView) $(R.id.iv_icon);
            nameView = (TextView) $(R.id.tv_name);
            jobView = (TextView) $(R.id.item_tv_job);
            attentionView = $(R.id.tv_attention);
            typeView = (TextView) $(R.id.tv_type);
            sexView = (ImageView) $(R.id.iv_sex);
            timeView = (TextView) $(R.id.tv_time);
        }

        public void bindData(ControlGlucoseRankingBean.ResultBean bean) {

            // Calls the base class version directly; calling setData here would re-enter the
            // override above and loop back into bindData.
            super.setData(bean);

            String head_url = bean.getHead_url();
            String nick_name = bean.getNick_name();
            String diabetes_type = bean.getDiabetes_type();
            String diagnosis_time = bean.getDiagnosis_time();
            int sex = bean.getSex();


            // Avatar loads through Glide, clipped to a circle by CircleTransformation and
            // cross-fading over 1000 ms, with the same default head image as both placeholder and
            // error image.
            com.bumptech.glide.Glide.with(getContext())
                    .load(head_url)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(getContext())})
                    .crossFade(1000)
                    .placeholder(R.mipmap.ic_m_head_156)
                    .error(R.mipmap.ic_m_head_156)
                    .into(avatarView);

            // 名字
            nameView.setText(nick_name);
            // 病情
            typeView.setText(TextUtils.isEmpty(diabetes_type) ? "未知" : diabetes_type);
            // 确诊时间
            if (TextUtils.isEmpty(diabetes_type) || diabetes_type.equals("未知")||diabetes_type.equals("其他")||diabetes_type.equals("正常")) {
                // The diagnosis time is hidden when the type is empty or is 未知, 其他 or 正常, so only
                // a specific diabetes type shows a date; for example, "正常" hides it while any
                // other non-empty type shows diagnosis_time.
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(diagnosis_time);
            }
            // 标签
            if (bean.getLabel().equals("")) {
                // An empty label hides the tag view; any other label is shown as text.
                jobView.setVisibility(View.GONE);
            } else {
                jobView.setVisibility(View.VISIBLE);
                jobView.setText(bean.getLabel());
            }

            // Sex 1 shows the male icon, 2 the female icon, and any other value hides the icon.
            if (sex == 1) {
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.mipmap.ic_m_male_alph2x);
            } else if (sex == 2) {
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.mipmap.ic_m_famale_alph2x);
            } else {
                sexView.setVisibility(View.GONE);
            }

            // The follow button is hidden only for an entry whose user_id equals Worker's id and
            // whose role_type is 2. Otherwise its background follows focus_status: 0
            // add_attention, 1 attention, 2 each_attention. Any other status leaves the background
            // from the previous bind.
            if (Worker.getInstance().getId()==bean.getUser_id()&&bean.getRole_type()==2){
                attentionView.setVisibility(View.GONE);
            }else {
                attentionView.setVisibility(View.VISIBLE);
                switch (bean.getFocus_status()) {
                    case 0:
                        attentionView.setBackgroundResource(R.mipmap.add_attention2x);
                        break;
                    case 1:
                        attentionView.setBackgroundResource(R.mipmap.attention2x);
                        break;
                    case 2:
                        attentionView.setBackgroundResource(R.mipmap.each_attention2x);
                        break;

                }
            }

            // Both listeners are replaced on every bind with the current bean, so a tap on a
            // recycled holder acts on the entry it now shows.
            attentionView.setOnClickListener(new AttentionClickListener(this, bean));
            itemView.setOnClickListener(new HomepageClickListener2(this,bean));
        }

        /**
         * Builds the follow toggle. focus_status 0 sends focus=1, 1 or 2 send focus=2, and any
         * other status sends no focus key. role_type is fixed at 2, while role_type_ed and
         * followed_user_id come from the entry.
         */
        void sendFocusRequest(ControlGlucoseRankingBean.ResultBean bean) {

            Map<String, String> map = new HashMap<>();

            switch (bean.getFocus_status()) {
                case 0:
                    map.put("focus", "1");
                    break;
                case 1:
                case 2:
                    map.put("focus", "2");
                    break;
            }
            map.put("role_type", "2");
            map.put("role_type_ed", bean.getRole_type() + "");
            map.put("followed_user_id", bean.getUser_id() + "");

            HttpUtil.postByMap("https://api.health-service.example/friend/dynamics/focus", map, new FocusStatusCallback(this, bean));
        }

    }

    // 头部固定View
    static class EmptyHeadViewHolder extends BaseViewHolder<ControlGlucoseRankingBean.ResultBean> {

        /**
         * Inflates the fixed header layout only; no fields are bound.
         */
        public EmptyHeadViewHolder(ViewGroup parent) {
            super(parent, R.layout.rv_conversation_attention_empty_head);
        }
    }
}
