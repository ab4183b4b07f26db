/*
 * Loads the services of one patient, named by the activity's userId extra. onCreateView resolves
 * the patient and starts the request before it binds the views. ServiceSitCallback receives the
 * result, and refreshView attaches an adapter that shares inServiceList and completedList. With
 * chatType 1 the request goes out at once; any other value first looks up the patient on a new
 * thread, which returns to the UI thread through ServiceSitBindRunnable or
 * ServiceSitErrorRunnable. onTaskStart and onFinish show and hide the loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ServiceSitAdapter;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceSitFragment extends BaseFragment implements TaskCallback {

    @Bind(R.id.rl_service)
    RecyclerView mRlService;
    @Bind(R.id.tv_img_service)
    TextView mTvImgService;
    private ServiceSitAdapter adapter;
    /**
     * The adapter gets these lists by reference in refreshView, so their contents must change in
     * place, not by reassigning the fields.
     */
    ArrayList<ServiceSitBean> inServiceList = new ArrayList<>();
    ArrayList<ServiceSitBean> completedList = new ArrayList<>();
    /**
     * Read by loadServices; it is written here on the UI thread or by ServiceSitLoadRunnable on
     * its worker thread.
     */
    Patient patient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_sit, container, false);
        // Runs before ButterKnife.bind, so nothing on this path may touch mRlService or
        // mTvImgService.
        initData();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initData() {
        initView();
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        String userId = intent.getStringExtra("userId");
        patient = AppConstants.PATIENT_CACHE.get(userId);
        // A missing chatType extra defaults to 1, which takes the direct path.
        int chatType = intent.getIntExtra("chatType", 1);
        if (chatType == 1) {
            loadServices(patient);
        } else {
            // The worker thread only reads PATIENT_CACHE; the request itself is sent back on the
            // UI thread.
            Thread thread = new Thread(new ServiceSitLoadRunnable(this, userId));
            thread.start();
        }

    }

    /**
     * Fetches up to 100 services as page 1 for the patient's user_id; patient must be non-null,
     * since its user_id is read first.
     */
    void loadServices(Patient patient) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", patient.getUser_id() + "");
        params.put("page_size", "100");
        params.put("page_num", "1");
        LogUtil.debug("params+sit=" + params);
        HttpUtil.getByMap("http://api.example/expert/getServices", params, new ServiceSitCallback(this));
    }

    @Override
    public void initView() {

    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void refreshData() {

    }


    @Override
    public void onTaskStart() {
        // Shows loading only when the host activity is the app's BaseActivity; otherwise nothing
        // happens.
        if (getActivity() instanceof com.telnolio.glycuresisserviceclient.util.BaseActivity) {
            ((com.telnolio.glycuresisserviceclient.util.BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void onFinish() {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Must run after ButterKnife.bind, since it uses mRlService. The adapter shares inServiceList
     * and completedList, so later changes to them show after a notify.
     */
    final void refreshView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRlService.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ServiceSitAdapter(getContext(),inServiceList,completedList);
        mRlService.setAdapter(adapter);

    }
}
