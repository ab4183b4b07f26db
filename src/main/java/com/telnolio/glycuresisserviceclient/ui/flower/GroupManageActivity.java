/*
 * Manages the expert's patient groups. It lists the groups, adds a group named through an input
 * dialog, and posts a new order to the server. onCreate binds the views, registers with EventBus,
 * sets up the list and loads the groups. changeSort and addGroup show loading and then send their
 * request with a callback that holds this activity. The done button, the back key and the left
 * icon each post a "refresh" FirstEvent. A "refreshdate" event received here reloads the list, and
 * the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.GroupListAdapter;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.Group;
import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.custom.DragListView;
import com.telnolio.glycuresisserviceclient.custom.InputDialog;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组管理
 */

public class GroupManageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.lv_group)
    DragListView mLvGroup;
    @Bind(R.id.ll_add_group)
    LinearLayout mLlAddGroup;

    /**
     * A new dialog replaces this one each time showAddGroupDialog runs. addGroup dismisses the
     * latest one, so showAddGroupDialog must have run before addGroup is called.
     */
    InputDialog addGroupDialog;
    GroupListAdapter adapter;

    /**
     * Rows shown by GroupListAdapter. loadGroups and addGroup both clear it before their requests.
     */
    List<GroupList.ResultBean> resultList = new ArrayList<>();
    List<Group> groupList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        ButterKnife.bind(this);
        // Registration is needed for onEventMainThread to receive events. It must come before
        // loadGroups, so that no event is missed during the first load.
        EventBus.getDefault().register(this);
        initView();
        loadGroups();
    }


    private void initView() {
        mTvCenter.setText(R.string.group_manage);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mTvRight.setTextSize(15);
        mIvLeft.setVisibility(View.GONE);
        mTvRight.setOnClickListener(this);
        mLlAddGroup.setOnClickListener(this);
        adapter = new GroupListAdapter(this, resultList);
        mLvGroup.setAdapter(adapter);
        // The drag listener gets this activity so that it can reach its members.
        mLvGroup.setonClick(new GroupDragListener(this));
    }

    /**
     * groupArr is forwarded unchanged as group_arr; because of the "" concatenation, a null
     * argument is sent as the text "null".
     */
    void changeSort(String groupArr) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("group_arr", groupArr + "");
        LogUtil.debug("groupList==" + groupArr);
        HttpUtil.postByMap("https://api.service.example/expert/group/changeSort", params, new GroupUpdateCallback(this));
    }


    /**
     * 加载分组信息
     */
    final void loadGroups() {
        // Clearing before the request leaves the list empty until the reply refills it.
        if (resultList != null)
            resultList.clear();
        showLoading();
        // The group list request is sent with null instead of a parameter map.
        HttpUtil.getByMap("https://api.service.example/expert/group/lists", null, new GroupListCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Done finishes first and then posts "refresh", while the left icon posts first; finish()
        // does not run onDestroy at once, so both post while still registered. This activity
        // ignores "refresh" itself, because onEventMainThread acts only on "refreshdate".
        switch (view.getId()) {
            case R.id.tv_right:
                finish();
                EventBus.getDefault().post(new FirstEvent("refresh"));
                break;
            case R.id.ll_add_group:
                showAddGroupDialog();
                break;
            case R.id.iv_left:
                EventBus.getDefault().post(new FirstEvent("refresh"));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same "refresh" event as the done button once the default back handling has
        // started to close the activity.
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("refresh"));
    }

    /**
     * 输入分组名称
     */
    private void showAddGroupDialog() {
        addGroupDialog = new InputDialog(this);
        addGroupDialog.setYesButton(getString(R.string.sure), new GroupNameInputListener(this));
        addGroupDialog.setNoButton(getString(R.string.cancel), new DismissDialogListener(this));
        addGroupDialog.show();
    }

    /**
     * 添加分组
     */
    void addGroup(String groupName) {
        resultList.clear();
        showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty name is sent as "未知分组" instead. A null name throws NullPointerException here,
        // because equals is called on it.
        if (groupName.equals(""))
            map.put("group_name", "未知分组");
        else
            map.put("group_name", groupName);
        HttpUtil.postByMap("https://api.service.example/expert/group/add", map, new GroupAddCallback(this));
        // The dialog is dismissed as soon as postByMap returns, whatever the server later answers.
        addGroupDialog.dismiss();
    }

    /**
     * Only "refreshdate" triggers a reload, and other messages are ignored. A null message would
     * throw NullPointerException in the String switch.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        switch (event.getMsg()) {
            case "refreshdate":
                loadGroups();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
