/*
 * Lists patients whose glucose ran high or low over a chosen number of days, fetched ten at a
 * time. The intent's "type" sets the title and is sent with every request, and days starts at 7.
 * Tapping the title opens a popup offering 7, 15 or 30 days. Refresh and load-more both go through
 * loadData, which resets or advances pageNum and hands isFresh to the callback. Tapping an item
 * opens that patient's blood glucose records.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.DaysSelectAdapter;
import com.telnolio.glycuresisserviceclient.bean.PatientBack;
import com.telnolio.glycuresisserviceclient.bean.SelectredBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientHighLowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_patient)
    TextView mTvPatient;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mRecyclerviewAttention;
    @Bind(R.id.relative_topbar)
    RelativeLayout mRelativeLayout;
    /**
     * The starting span, which matches the 7-day option built with flag 1 in initViews.
     */
    int days = 7;
    /**
     * Pages are numbered from 1. loadData resets this or increments it before each request.
     */
    int pageNum = 1;
    /**
     * Read from the intent and 0 when the extra is absent. With 0, the title text is left as the
     * layout set it.
     */
    int type;
    Context context = this;
    RecyclerArrayAdapter<PatientBack.ResultBean> adapter;
    List<PatientBack.ResultBean> resultList;
    /**
     * Filled by initViews with the options 7, 15 and 30. Only the 7-day entry is built with 1,
     * which matches the initial days value.
     */
    List<SelectredBean> selectedList = new ArrayList<>();
    PopupWindow dayPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_high_low);
        ButterKnife.bind(this);
        // initViews has to run first, because setupRecyclerView ends with onRefresh, which sends
        // type and needs the layout manager already set.
        initViews();
        setupRecyclerView();
        bindListeners();

    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mTvPatient.setOnClickListener(this);
        mRecyclerviewAttention.setRefreshListener(this);
    }

    private void setupRecyclerView() {


        // The adapter is assigned inline so the field is set before setError and onRefresh use it.
        // With progress, a loading view is shown until data arrives.
        mRecyclerviewAttention.setAdapterWithProgress(adapter=new PatientHighLowAdapter(this, context));
        adapter.setError(R.layout.view_error, new PatientHighLowLoadListener(this));
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
        // Starts the first load as a fresh request, page 1 for the current days.
        onRefresh();
    }

    private void initViews() {
        type = getIntent().getIntExtra("type", 0);
        // initViews runs once per onCreate, so each option is added a single time.
        selectedList.add(new SelectredBean(7,1));
        selectedList.add(new SelectredBean(15,0));
        selectedList.add(new SelectredBean(30,0));
        // For example, type 1 with days 7 shows "偏高患者（7天）". The title is built from days as it is
        // at this point.
        switch (type){
            case 1:
                mTvPatient.setText("偏高患者（"+days+"天）");
                break;
            case 2:
                mTvPatient.setText("偏低患者（"+days+"天）");
                break;
        }
        mIvLeft.setVisibility(View.VISIBLE);
        mRecyclerviewAttention.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mRecyclerviewAttention.setEmptyView(R.layout.view_patient_empty);
        mRecyclerviewAttention.setLayoutManager(new LinearLayoutManager(this));
        // A gray divider 1 dp thick, with 20 dp and 0 as its two padding arguments. Neither the
        // last item nor the header and footer get a divider.
        DividerDecoration line = new DividerDecoration(Color.parseColor("#d4d4d4"), DensityUtil.dip2px(this, 1.0F), DensityUtil.dip2px(this, 20.0F), 0);
        line.setDrawLastItem(false);
        line.setDrawHeaderFooter(false);

        mRecyclerviewAttention.addItemDecoration(line);
    }

    /**
     * A fresh load resets pageNum to 1, and any other load increments it first. So a refresh
     * followed by two load-mores sends pages 1, 2 and 3. The days parameter shadows the field, and
     * each request asks for 10 items.
     */
    final void loadData(final int days, final boolean isFresh) {
        if (isFresh) {
            pageNum = 1;

        } else {
            pageNum++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("time_span", "" + days);
        params.put("page_num", "" + pageNum);
        params.put("page_size", "10");

        HttpUtil.getByMap("http://api.service.example/expert/count_glucose/lists", params, new PatientHighLowCallback(this, isFresh));

    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes the activity and the title opens the day picker, anchored to the
        // top bar and not to the title itself.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_patient:
                showDayPopup(mRelativeLayout);
                break;
        }
    }

    /**
     * Builds a new popup on each call. Its item listener gets the ListView and the adapter over
     * selectedList. Showing it dims the window to 0.5, and PopupDismissListener restores 1 when it
     * closes.
     */
    private void showDayPopup(View v) {
        //构造布局器
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popupwindow_day, null);
        ListView lv_s = (ListView) view.findViewById(R.id.lv_selected);
        dayPopup = new android.widget.PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        DaysSelectAdapter seletedAdapter = new DaysSelectAdapter(this, selectedList);
        lv_s.setAdapter(seletedAdapter);
        lv_s.setOnItemClickListener(new PatientHighLowItemClickListener(this, lv_s, seletedAdapter));
        dayPopup.setTouchable(true);
        dayPopup.setOutsideTouchable(true);
        dayPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        dayPopup.showAsDropDown(v);
        dayPopup.setTouchable(true);

        dayPopup.setOutsideTouchable(true);
        dayPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        dayPopup.showAsDropDown(v);
        dayPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置popupwindow键盘弹出方式
        dayPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dayPopup.setFocusable(true);

        dayPopup.setBackgroundDrawable(new BitmapDrawable());


        setWindowAlpha(0.5f);
        dayPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * The value is written to the window's attributes and applies to the whole activity window,
     * from 0 (transparent) to 1 (opaque).
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * An inner class and not a static one, so it can call the activity's setWindowAlpha.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    @Override
    public void onRefresh() {
        loadData(days, true);
    }

    // item click: open the patient's blood glucose records
    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's full data list, which is the same list that is
        // displayed.
        PatientBack.ResultBean item=adapter.getAllData().get(position);
        startActivity(new Intent(this,BloodGlucoseRecordsActivity.class).putExtra("id",item.getUser_id()));
    }

    // load the next page
    @Override
    public void onLoadMore() {
        // Asks for the page after the current one, using the same days value.
        loadData(days,false);
    }
}
