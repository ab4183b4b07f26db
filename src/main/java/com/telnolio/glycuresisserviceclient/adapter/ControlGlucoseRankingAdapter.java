/*
 * Shows a ranked list of users, each row with a rank badge, avatar, name, diabetes type, diagnosis
 * time, sex icon, label and follow button. The adapter creates one RankingViewHolder per row and
 * passes itself in, so bind can ask for the item's position and later callbacks can refresh the
 * list. A tap on the follow button goes through FocusClickListener to toggleFocus, which posts the
 * change. FocusRequestCallback then writes the returned status into the same item object and calls
 * notifyDataSetChanged, and the next bind draws the new button image. A tap on the row itself goes
 * to HomepageClickListener.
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

public class ControlGlucoseRankingAdapter extends RecyclerArrayAdapter<ControlGlucoseRankingBean.ResultBean> {
    public ControlGlucoseRankingAdapter(Context context) {
        super(context);
        // Called from the constructor, so the long-click listener is in place before any row is
        // bound.
        setupItemChecker();
    }

    private void setupItemChecker() {
        setOnItemLongClickListener(new AlwaysSelectableChecker(this));
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the adapter gives each holder getPosition for the rank and notifyDataSetChanged
        // for use after a follow request.
        return new RankingViewHolder(viewGroup, this);
    }

    static class RankingViewHolder extends BaseViewHolder {

        /**
         * These initializers run only after the super constructor has inflated
         * item_control_glucose_ranking, so each $(...) lookup finds its view in that layout.
         */
        private ImageView avatarView = (ImageView) $(R.id.iv_icon);
        private TextView nameView = (TextView) $(R.id.tv_name);
        private ImageView rankIconView = (ImageView) $(R.id.iv_number);
        private TextView dividerView =(TextView) $(R.id.tv_div);
        private TextView jobView = (TextView) $(R.id.item_tv_job);
        private View attentionView = $(R.id.tv_attention);
        private TextView typeView = (TextView) $(R.id.tv_type);
        private ImageView sexIconView = (ImageView) $(R.id.iv_sex); // 男女图标
        private TextView timeView = (TextView) $(R.id.tv_time);
        private TextView rankNumberView = (TextView) $(R.id.tv_number);
        ControlGlucoseRankingAdapter adapter;

        @Override
        public void setData(Object data) {
            // The cast relies on the adapter holding only ResultBean items, as its generic type
            // declares.
            bind((ControlGlucoseRankingBean.ResultBean) data);
        }


        public RankingViewHolder(ViewGroup v, ControlGlucoseRankingAdapter adapter) {
            super(v, R.layout.item_control_glucose_ranking);
            this.adapter = adapter;
        }

        public void bind(final ControlGlucoseRankingBean.ResultBean item) {

            // Values 0, 1 and 2 of adapter.getPosition(item) get the three ranking icons. Any other value
            // shows c(item) + 1 as text, so 3 shows "4". Every branch sets both views' visibility
            // because a recycled row may still hold the other state.
            switch (adapter.getPosition(item)) {
                case 0:
                    rankIconView.setVisibility(View.VISIBLE);
                    rankNumberView.setVisibility(View.GONE);
                    rankIconView.setImageResource(R.mipmap.pub_ranking_01);
                    break;
                case 1:
                    rankIconView.setVisibility(View.VISIBLE);
                    rankNumberView.setVisibility(View.GONE);
                    rankIconView.setImageResource(R.mipmap.pub_ranking_02);
                    break;
                case 2:
                    rankIconView.setVisibility(View.VISIBLE);
                    rankNumberView.setVisibility(View.GONE);
                    rankIconView.setImageResource(R.mipmap.pub_ranking_03);
                    break;
                default:
                    rankIconView.setVisibility(View.GONE);
                    rankNumberView.setVisibility(View.VISIBLE);
                    rankNumberView.setText((adapter.getPosition(item) + 1)+"");
                    break;
            }

            // Any of these may be null; the type and time checks below use TextUtils.isEmpty,
            // which treats null like an empty string.
            String head_url = item.getHead_url();
            String nick_name = item.getNick_name();
            String diabetes_type = item.getDiabetes_type();
            String diagnosis_time = item.getDiagnosis_time();


            // The avatar is cropped by CircleTransformation, and the default head image is shown
            // while the image loads and again if the load fails.
            com.bumptech.glide.Glide.with(getContext()).load(head_url).
                    transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(getContext())}).
                    placeholder(R.mipmap.ic_m_head_156).
                    error(R.mipmap.ic_m_head_156)
                    .into(avatarView);
            nameView.setText(nick_name);

            // An empty or null type is shown as a fixed fallback label instead of a blank.
            typeView.setText((TextUtils.isEmpty(diabetes_type) ? "\u672a\u77e5" : diabetes_type));
            // The diagnosis time is shown only for a non-empty type that is none of three fixed
            // labels, the first of them the same fallback used just above; both branches set
            // visibility because rows are recycled.
            if (TextUtils.isEmpty(diabetes_type) || diabetes_type.equals("\u672a\u77e5") || diabetes_type.equals("\u5176\u4ed6") || diabetes_type.equals("\u6b63\u5e38")) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(diagnosis_time);
            }
            //前面的点
            dividerView.setVisibility(TextUtils.isEmpty(diagnosis_time) ? View.GONE : View.VISIBLE);
            // Sex 1 and 2 each pick an icon, and 3 or any other value hides it.
            switch (item.getSex()) {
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
            if (item.getLabel().equals("")) {
                jobView.setVisibility(View.GONE);
            } else {
                jobView.setVisibility(View.VISIBLE);
                jobView.setText(item.getLabel());
            }
            //如果是自己，则不显示关注按钮
            if (Worker.getInstance().getId() == item.getUser_id() && item.getRole_type() == 2) {
                // The button is hidden only when the id matches the signed-in worker and the role
                // type is 2; a matching id with any other role still shows it.
                attentionView.setVisibility(View.GONE);
            } else {
                attentionView.setVisibility(View.VISIBLE);
                // Status 0, 1 and 2 each choose one button image; any other value sets no
                // background, so the view keeps whatever it showed before.
                switch (item.getFocus_status()) {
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
            // Both listeners are created again on every bind, so they capture this row's current
            // item and not an item that a recycled view showed earlier.
            attentionView.setOnClickListener(new FocusClickListener(this, item));
            itemView.setOnClickListener(new HomepageClickListener(this, item));

        }

        /**
         * Builds the form for a follow or unfollow request from the item's current status. Status
         * 0 sends focus "1", while 1 and 2 both send focus "2"; any other status adds no focus key
         * at all.
         */
        void toggleFocus(ControlGlucoseRankingBean.ResultBean item) {
            Map<String, String> params = new HashMap<>();
            switch (item.getFocus_status()) {
                case 0:
                    params.put("focus", "1");
                    break;
                case 1:
                case 2:
                    params.put("focus", "2");
                    break;
            }
            // The caller's role is fixed at "2"; the followed side's role and user id come from
            // the item and become strings by concatenation.
            params.put("role_type", "2");
            params.put("role_type_ed", "" + item.getRole_type());
            params.put("followed_user_id", "" + item.getUser_id());
            // The reply goes to FocusRequestCallback, which holds this holder and the same item so
            // it can update both once the server answers.
            HttpUtil.postByMap("http://api.example/friend/dynamics/focus", params,
                    new FocusRequestCallback(this, getContext(), item));
        }
    }

}
