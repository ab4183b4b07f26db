/*
 * Shows the list returned by the rankLists endpoint in an EasyRecyclerView with dividers,
 * pull-to-refresh and an error view. onCreate binds the views, sets the title and back arrow,
 * configures the list and then requests the ranking once; ControlGlucoseRankingCallback receives
 * the response. Unlike the other screens here, it extends AppCompatActivity directly and posts no
 * EventBus events.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ControlGlucoseRankingAdapter;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;

/**
 * 控糖明星榜
 */
public class ControlGlucoseRankingActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.rv_ranking)
    EasyRecyclerView mRvRanking;
    ControlGlucoseRankingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_glucose_ranking);
        ButterKnife.bind(this);
        initTitleBar();
        initRecyclerView();
        loadRankingList();
    }

    /**
     * Package-private, so other classes in this package can call it again; every request sends
     * role_type "2".
     */
    final void loadRankingList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("role_type", "2");
        HttpUtil.postByMap("http://api.example/friend/dynamics/rankLists", map, new ControlGlucoseRankingCallback(this,this));
    }

    private void initRecyclerView() {
        adapter = new ControlGlucoseRankingAdapter(this);
        mRvRanking.setLayoutManager(new LinearLayoutManager(this));
        // Custom progress layout, set before setAdapterWithProgress so that it is the view shown
        // while the first load runs; its progress bar gets its own touch listener.
        View progressView = LayoutInflater.from(this).inflate(R.layout.view_progress_rv, null);
        progressView.findViewById(R.id.progress_bar).setOnTouchListener(new ControlGlucoseRankingTouchListener(this));
        mRvRanking.setProgressView(progressView);
        mRvRanking.setAdapterWithProgress(adapter);
        mRvRanking.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        // Gray divider one pixel high with no left or right inset.
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.gray_959595), 1, 0, 0);
        mRvRanking.addItemDecoration(divider);
        mRvRanking.setRefreshListener(new ControlGlucoseRankingRefreshListener(this));//设置下拉刷新的参数
        mRvRanking.setEmptyView(R.layout.view_empty);
        adapter.setError(R.layout.view_error, new ControlGlucoseRankingLoadMoreListener(this));
    }

    private void initTitleBar() {
        mTvCenter.setText(getString(R.string.the_star_of_control_glucose));
        mIvLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Sends the arrow through onBackPressed so it behaves the same as the system back
                // button.
                onBackPressed();
                break;
        }
    }
}
