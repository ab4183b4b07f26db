/*
 * Lets the user move a patient to another group. onCreate binds the views, reads the user and
 * current group from the intent, fills the list from a group list request, and item clicks go
 * through GroupItemClickListener, which can call changeGroup. Leaving through the back arrow or
 * the back key posts a "refresh" FirstEvent on the default EventBus.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.GroupListAdapter2;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeGroupActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.frame_left)
    FrameLayout mFrameLeft;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.frame_right)
    FrameLayout mFrameRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.lv_feature)
    ListView mLvFeature;
    String groupName;
    int groupId;
    List<GroupList.ResultBean> groups = new ArrayList<>();
    GroupListAdapter2 groupAdapter;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group);
        // Binding must come before initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
        loadGroups();
    }

    private void initView() {
        // Both extras default to 0 when they are absent.
        groupId = getIntent().getIntExtra("group_id", 0);
        userId = getIntent().getIntExtra("user_id", 0);
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText(getString(R.string.change_group));
        groupAdapter = new GroupListAdapter2(this, groups);
        mLvFeature.setAdapter(groupAdapter);
        mLvFeature.setOnItemClickListener(new GroupItemClickListener(this));
    }

    /**
     * The parameter shadows the groupId field, so the map carries the chosen group and not the one
     * read from the intent; the map becomes, for example, user_id=7, group_id=3.
     */
    void changeGroup(int groupId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");
        map.put("group_id", groupId + "");
        LogUtil.debug("map====" + map);
        HttpUtil.postByMap("http://api.service.example/expert/group/changeGroup", map, new GroupChangeCallback(this));
    }

    private void loadGroups() {
        // Passes no query parameters; the cast to Map picks the getByMap overload that takes a
        // map.
        HttpUtil.getByMap("http://api.service.example/expert/group/lists", (Map<String, String>) null,
                new GroupListCallback2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // The event is posted before finish so that subscribers are told to refresh while
                // this activity is still closing.
                EventBus.getDefault().post(new FirstEvent("refresh"));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the same refresh event as the back arrow
        // is then posted.
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("refresh"));
    }
}
