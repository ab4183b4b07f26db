/*
 * IM debug screen that lists the groups held by the IM client. From it the user can open a
 * one-to-one chat, create a group chat, join a group, fetch a group's members, or log out. Logout,
 * joining, member fetching and group creation each start a new Thread running a helper Runnable
 * built with this activity. The text field's content is the user id for a chat, the value handed
 * to the join runnable, and the group id for a member fetch.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.EMGroupAdapter;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * IM消息调试页面
 */
public class TestInputNameActivity extends AppCompatActivity {
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.listview)
    ListView listview;

    private String logTag = TestInputNameActivity.class.getSimpleName();
    EMGroupAdapter groupAdapter;
    List<EMGroup> groups;
    Handler handler = new LogoutHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_input_name);
        ButterKnife.bind(this);
        loadGroups();
    }

    private void loadGroups() {
        // Prefills the text field with a fixed semicolon-separated value before the group list is
        // built.
        etName.setText("u13800000001;e13800000002;e13800000001");
        // Groups come from the IM client's group manager once, at creation, and back the list view
        // through EMGroupAdapter.
        groups = EMClient.getInstance().groupManager().getAllGroups();
        LogUtil.info("run--------------");
        groupAdapter = new EMGroupAdapter(this, 1, groups);
        listview.setAdapter(groupAdapter);
        listview.setOnItemClickListener(new GroupItemClickListener(this));
    }

    @OnClick({R.id.btn_logout, R.id.btn_chat, R.id.btn_group_chat, R.id.btn_join_group, R.id.btn_get_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout work runs on a new thread, not on the UI thread.
                new Thread(new LogoutRunnable(this)).start();
                break;
            case R.id.btn_chat:
                openChat();
                break;
            case R.id.btn_group_chat:
                openGroupChat();
                break;
            case R.id.btn_join_group: {
                String name = etName.getText().toString();
                // The text is read on the UI thread before the thread starts, so the worker
                // receives a fixed String.
                new Thread(new JoinGroupRunnable(this, name)).start();
                break;
            }
            case R.id.btn_get_member: {
                String imGroupID = etName.getText().toString();
                new Thread(new LoadGroupNamesRunnable(this, imGroupID)).start();
            }
            break;
            default:
                break;
        }
    }

    private void openChat() {
        String name = etName.getText().toString();
        // Input that is empty after trimming is rejected with a toast. Otherwise the untrimmed
        // text is passed as userId with the one-to-one Chat type.
        if (name.trim().length() < 1) {
            ToastUtil.showToast(this, "请输入正确的用户名");
        } else {
            Intent intent = new Intent(this, MyChatActivity.class);
            intent.putExtra("userId", name);
            intent.putExtra("chatType", EMMessage.ChatType.Chat);
            startActivity(intent);
        }
    }

    private void openGroupChat() {
        new Thread(new CreateGroupRunnable(this)).start();
    }

    // Pages through the group members 20 at a time until a short page is returned
    ArrayList<String> fetchAllMembers(String imGroupID) throws HyphenateException {
        // The first request uses an empty cursor, and each later one reuses the previous page's
        // cursor. For example, 45 members give pages of 20, 20 and 5, and the loop stops after the
        // third. Exactly 40 members give 20, 20 and then an empty page before stopping. A
        // HyphenateException on any page leaves the loop and reaches the caller, and members
        // gathered so far are dropped.
        ArrayList<String> allMembers = new ArrayList<>();
        EMCursorResult<String> result = null;
        do {
            result = EMClient.getInstance().groupManager().fetchGroupMembers(imGroupID, result != null ? result.getCursor() : "", 20);
            EMLog.d(logTag, "fetchGroupMembers result.size:" + result.getData().size());
            allMembers.addAll(result.getData());
        } while (result.getData().size() == 20);
        return allMembers;
    }
}
