/*
 * Lists a patient's services. onCreate binds the views, sets the title and requests the list, and
 * initRecyclerView later attaches an adapter over the activity's two lists. The reply goes to
 * ServiceSitCallback, which is given this activity. serviceList and selectedServiceList are
 * package-visible, and they are the lists handed to the adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ServiceSitAdapter;
import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceSitActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.rl_service)
    RecyclerView mRlService;

    private ServiceSitAdapter serviceAdapter;
    /**
     * These list objects are passed to the adapter, so after initRecyclerView they should be
     * filled or changed in place rather than replaced.
     */
    ArrayList<ServiceSitBean> serviceList = new ArrayList<>();
    ArrayList<ServiceSitBean> selectedServiceList = new ArrayList<>();
    @Bind(R.id.tv_img_service)
    TextView tv_img_service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_sit);

        ButterKnife.bind(this);

        mTvCenter.setText("服务情况");
        mIvLeft.setOnClickListener(this);

        loadServices();
    }

    /**
     * Not called by onCreate; it expects mRlService to be bound, and each call builds a new
     * adapter.
     */
    final void initRecyclerView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRlService.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        serviceAdapter = new ServiceSitAdapter(ServiceSitActivity.this, serviceList, selectedServiceList);
        mRlService.setAdapter(serviceAdapter);


    }

    private void loadServices() {
        showLoading();
        // The patient id arrives as an int extra; when it is absent it defaults to 0 and is sent
        // as "0".
        int patientId = getIntent().getIntExtra("id", 0);
        String url = "http://api.clinic.example/expert/getServices";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", patientId + "");
        // One page of up to 100 services is requested, so only the first 100 are fetched.
        params.put("page_size", "100");
        params.put("page_num", "1");

        LogUtil.debug("params+sit=" + params);
        HttpUtil.getByMap(url, params, new ServiceSitCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener, in onCreate.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }

    }
}
