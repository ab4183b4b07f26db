/*
 * Click handler for one ranking avatar. A logged-out user is sent to LoginActivity instead;
 * otherwise HomepageActivity opens for the clicked entry with its role_type and user_id, the same
 * extra keys LikeListFragment uses. The context comes from the MainFragmentSocial held by the
 * RankingCallback that built this listener, so that fragment must still be attached when the click
 * happens.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class RankClickListener implements View.OnClickListener {
    final RankingCallback rankingCallback;
    /**
     * The ranking entry captured when its row was inflated; each row gets its own listener.
     */
    final TopicsListBean.RankListBean rankBean;

    RankClickListener(RankingCallback rankingCallback, TopicsListBean.RankListBean rankListBean) {
        this.rankingCallback = rankingCallback;
        this.rankBean = rankListBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (Worker.getInstance().isLogout()) {
            intent = new Intent(this.rankingCallback.mainFragmentSocial.getContext(), LoginActivity.class);
            this.rankingCallback.mainFragmentSocial.getContext().startActivity(intent);
            return;
        }
        intent = new Intent(this.rankingCallback.mainFragmentSocial.getContext(), HomepageActivity.class);
        intent.putExtra("role_type", rankBean.getRole_type());
        intent.putExtra("user_id", rankBean.getUser_id());
        LogUtil.logLong("----" + rankBean.getUser_id());
        this.rankingCallback.mainFragmentSocial.getContext().startActivity(intent);
    }
}
