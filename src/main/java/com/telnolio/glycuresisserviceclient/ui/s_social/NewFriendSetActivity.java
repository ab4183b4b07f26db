/*
 * A settings screen with a back icon and a single switch. On creation it binds the views, sets the
 * title and listeners, and then posts a request with doSubmit 0. Each toggle of the switch posts a
 * request with doSubmit 1 and the new state as is_news_attr. Every request goes through
 * HttpUtil.postByMap with a NewFriendSetCallback, which receives this activity and the doSubmit
 * value.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 新人的设置界面
 */
public class NewFriendSetActivity extends BaseActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {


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
    @Bind(R.id.tv_unread)
    TextView mTvUnread;
    @Bind(R.id.iv_unread)
    ImageView mIvUnread;
    @Bind(R.id.frame_right)
    RelativeLayout mFrameRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.switch_button_sound)
    SwitchButton mSwitchButtonSound;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the views exist, and binding must run
        // before initViews because initViews dereferences the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend_set);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void initViews() {

        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText(getString(R.string.setting));
        mSwitchButtonSound.setOnCheckedChangeListener(this);
    }

    public void initData() {
        // Sends type 1, doSubmit 0 and isNewsAttr 0, so this first request carries is_news_attr
        // "0" whatever the switch shows.
        submitSettings(1, 0, 0);
        mSwitchButtonSound.setOnCheckedChangeListener(this);
    }

    //组装设置的请求参数并发送
    public void submitSettings(int type, int doSubmit, int isNewsAttr) {
        // Every value is sent as a string. For example, submitSettings(1, 1, 1) gives fun_type
        // "1", doSubmit "1", is_news_attr "1" and role_type "0".
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("fun_type", "" + type);
        requestMap.put("doSubmit", doSubmit + "");
        requestMap.put("is_news_attr", "" + isNewsAttr);
        requestMap.put("role_type", "0");
        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/attr_set", requestMap, new NewFriendSetCallback(this, doSubmit));
    }


    @Override
    public void onClick(View v) {
        // Only the back icon has this listener, so every other id falls through to default.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        mSwitchButtonSound.setChecked(isChecked);
        // Turning the switch on sends is_news_attr 1 and turning it off sends 0, both with
        // doSubmit 1.
        submitSettings(1, 1, mSwitchButtonSound.isChecked() ? 1 : 0);
    }
}
