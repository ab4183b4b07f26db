package com.telnolio.glycuresisserviceclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyCandyCircleBean;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.listener.TouchListener;
import com.telnolio.glycuresisserviceclient.ui.flower.PatientListFragment;
import com.telnolio.glycuresisserviceclient.ui.main.ClassifyListFragment;
import com.telnolio.glycuresisserviceclient.ui.main.MessageListFragment;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;
import com.telnolio.glycuresisserviceclient.ui.mine.SettingsFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.MainFragmentSocial;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The main screen: the bottom bar switches the messages, patients, encyclopedia, circle and me
 * tabs, each a fragment shown or hidden in place.
 */
public class MainActivity extends BaseActivity implements ToggleCallback, View.OnClickListener {

    /** The tabs' fragments in the bottom bar's order (once restored, the restored ones). */
    final Fragment[] fragments = {new MessageListFragment(), new PatientListFragment(),
            new ClassifyListFragment(), new MainFragmentSocial(), new SettingsFragment()};

    View[] tabs;

    int currentTab = -1;

    private final List<TouchListener> touchListeners = new ArrayList<>();

    /** Refreshes the conversation list when a message arrives. */
    final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            ((MessageListFragment) fragments[0]).requestRefresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup bottom = (ViewGroup) findViewById(R.id.main_bottom);
        tabs = new View[bottom.getChildCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = bottom.getChildAt(i);
            tabs[i].setOnClickListener(this);
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // A tapped conversation opens its chat: groups as chatType 2, others 1.
        ((MessageListFragment) fragments[0]).setSelectListener(new MessageListFragment.ConversationSelectListener() {
            @Override
            public void onConversationSelected(EMConversation conversation) {
                startActivity(new Intent(MainActivity.this, MyChatBackupActivity.class)
                        .putExtra("userId", conversation.conversationId())
                        .putExtra("chatType", conversation.getType() == EMConversation.EMConversationType.GroupChat ? 2 : 1));
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("currentTab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        }
        transaction.show(fragments[index]).commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    public void onToggle(boolean bool) {
        if (bool) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** Counts the circle's unread notices onto the circle tab's badge. */
    public void loadNewsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("role_type", "2");
        HttpUtil.postByMap(AppConstants.ApiUrls.NEWS_INFO_INDEX_URL, map, new HttpCallback() {
            @Override
            public void onSuc(String body) {
                MyCandyCircleBean bean = JsonUtil.fromJson2(body, MyCandyCircleBean.class);
                if (bean != null && bean.getResult() != null) {
                    MyCandyCircleBean.ResultBean result = bean.getResult();
                    ((MainFragmentSocial) fragments[3]).updateBadge(result.getNew_followed() + result.getCommented()
                            + result.getLiked() + result.getAted());
                }
            }

            @Override
            public void onErr(Call call, IOException e) {
            }
        });
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.onTouchDown(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                listener.onTouchUp(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
