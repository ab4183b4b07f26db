/*
 * Shows one questionnaire's details for a user. onCreate sets the title from the name extra and
 * posts rs_id and user_id to the detail endpoint; QuestionnaireNameCallback receives the response.
 * initRecycler builds the list over items. It is package-visible and not called in onCreate, so
 * the list has no adapter until it runs. The back button is the only view registered for clicks,
 * and a click closes the screen.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.QuestionnaireAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private QuestionnaireAdapter adapter;
    /**
     * Created with the field, so it exists before initRecycler passes it to the adapter.
     */
    List<QuestionnaireNameListBean.ResultBean.JsonListBean> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_name);
        ButterKnife.bind(this);

        initTitle();
        loadDetail();
    }

    private void loadDetail() {
        int user_id = getIntent().getIntExtra("user_id", 0);
        int rs_id = getIntent().getIntExtra("rs_id", 0);

        Map<String, String> params = new HashMap<>();
        // Missing extras are sent as "0".
        params.put("rs_id", rs_id + "");
        params.put("user_id", user_id + "");
        showLoadingDialog();
        HttpUtil.postByMap("http://api.health-platform.example/expert/Research/detail", params, new QuestionnaireNameCallback(this));
        dismissLoadingDialog();
    }

    private void initTitle() {
        String userName = getIntent().getStringExtra("name");
        mIvLeft.setOnClickListener(this);
        // Concatenating with "" turns a missing name into the text "null".
        mTvCenter.setText("" + userName);
    }

    final void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#f5f9fa"),
                DensityUtil.dip2px(this, 1.0F), 40, 0);
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        mRecyclerView.addItemDecoration(divider);

        adapter = new QuestionnaireAdapter(this, items);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
