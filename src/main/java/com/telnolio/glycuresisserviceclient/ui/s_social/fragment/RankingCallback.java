/*
 * Handles the topics response for MainFragmentSocial's header. When the JSON status is 1 it sets
 * the banner pictures from result and rebuilds mLayoutRanking with one inflated view per rank_list
 * entry. Each view shows a circular avatar and a nickname and opens that user through
 * RankClickListener. Whether or not the body parses, a running pull-to-refresh is finished
 * afterwards, and onErr does the same, so the refresh header closes once a response or failure
 * comes back.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RankingCallback extends HttpCallback {
    final MainFragmentSocial mainFragmentSocial;

    RankingCallback(MainFragmentSocial mainFragmentSocial) {
        super();
        this.mainFragmentSocial = mainFragmentSocial;
    }

    @Override
    public void onSuc(String str) {
        TopicsListBean topicsListBean;
        ImageView ivIcon;
        TextView tvNickName;
        try {
            // A body that is not JSON throws JSONException and skips the rebuild. Any status other
            // than 1 leaves the banner and the existing ranking views as they were.
            if (new JSONObject(str).optInt("status") == 1) {
                topicsListBean = JsonUtil.fromJson2(str, TopicsListBean.class);
                mainFragmentSocial.banner.setPics(topicsListBean.getResult());
                // Old avatars are removed before new ones are added, so repeated refreshes do not
                // stack rows.
                mainFragmentSocial.mLayoutRanking.removeAllViews();
                if (!(topicsListBean == null ||topicsListBean.getRank_list() == null)) {
                    List<TopicsListBean.RankListBean> rankList = topicsListBean.getRank_list();
                    for (int i = 0; i < rankList.size(); i++) {
                        LogUtil.logLong("-----------------------------" + i);
                        LinearLayout ll = (LinearLayout) mainFragmentSocial.inflater.inflate(
                                R.layout.view_ranking_circle, null);
                        // -2 is WRAP_CONTENT for both sides. Weight 1 on every entry splits the
                        // layout's leftover space evenly, so five entries each get a fifth of it.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams.weight = 1.0f;
                        ivIcon = (ImageView) ll.findViewById(R.id.iv_icon);
                        tvNickName = (TextView) ll.findViewById(R.id.tv_nick_name);
                        TopicsListBean.RankListBean bean = rankList.get(i);
                        // The avatar is cropped to a circle and falls back to the default head
                        // image both while loading and on error.
                        com.bumptech.glide.Glide.with(mainFragmentSocial.getContext()).load(bean.getHead_url())
                                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(mainFragmentSocial.getContext())}).placeholder(R
                                .mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156).into(ivIcon);
                        tvNickName.setText(bean.getNick_name());
                        ll.setOnClickListener(new RankClickListener(this, bean));
                        mainFragmentSocial.mLayoutRanking.addView(ll, layoutParams);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (this.mainFragmentSocial.refresh != null && this.mainFragmentSocial.refresh.isRefreshing()) {
            this.mainFragmentSocial.refresh.refreshComplete();
        }
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        if (this.mainFragmentSocial.refresh != null && this.mainFragmentSocial.refresh.isRefreshing()) {
            this.mainFragmentSocial.refresh.refreshComplete();
        }
    }
}
