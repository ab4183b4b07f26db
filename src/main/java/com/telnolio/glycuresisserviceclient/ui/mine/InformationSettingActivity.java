/*
 * Lets the user set notification options: sound and vibrate start from per-phone local
 * preferences, and four message switches post their new state to the server. On open it sends an
 * all-zero request through submitNewsAttr with a loading indicator. Each later toggle of the four
 * sends the same request with a type code, a submit flag of 1 and the new on/off value. Replies go
 * to InformationSettingNewsCallback, and sound and vibrate changes go to their own listener
 * classes.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息设置
 */
public class InformationSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {


    /**
     * Holds the activity itself, assigned at construction.
     */
    private Context context = this;
    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.switch_button_sound)
    SwitchButton mSwitchSound;
    @Bind(R.id.switch_button_vibrate)
    SwitchButton mSwitchVibrate;
    @Bind(R.id.switch_new_friend)
    SwitchButton mSwitchNewFriend;
    @Bind(R.id.switch_at_mine)
    SwitchButton mSwitchAtMine;
    @Bind(R.id.switch_comment_mine)
    SwitchButton mSwitchCommentMine;
    @Bind(R.id.switch_like_mine)
    SwitchButton mSwitchLikeMine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_setting);
        ButterKnife.bind(this);
        initSwitches();
    }

    /**
     * 初始化switchButton
     */
    private void initSwitches() {
        tv_center.setText(R.string.info_tips);
        // Keys join a fixed prefix with the Worker's phone, so each phone number keeps its own
        // setting. With no stored value both switches start on.
        mSwitchSound.setChecked(SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_SOUND" + Worker.getInstance().getPhone(), true));
        mSwitchVibrate.setChecked(SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_VIBERATE" + Worker.getInstance().getPhone(), true));
        mSwitchSound.setOnCheckedChangeListener(new InformationSettingSoundListener(this));
        mSwitchVibrate.setOnCheckedChangeListener(new InformationSettingVibrateListener(this));
        // This opening request is made before the four message switches get this activity as their
        // listener.
        submitNewsAttr(0, 0, 0);
        mSwitchNewFriend.setOnCheckedChangeListener(this);
        mSwitchAtMine.setOnCheckedChangeListener(this);
        mSwitchCommentMine.setOnCheckedChangeListener(this);
        mSwitchLikeMine.setOnCheckedChangeListener(this);

        iv_left.setOnClickListener(new InformationSettingBackListener(this));
    }

    public void submitNewsAttr(final int funType, final int doSubmit, final int isNewsAttr) {
        // Only the exact triple (0, 0, 0) shows loading; a toggle call such as (3, 1, 0) skips it.
        if (funType == 0 && doSubmit == 0 && isNewsAttr == 0) {
            showLoading();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("fun_type", funType + "");//1,新增好友提醒,2回复@我的,3,评论我的,4:赞过我的
        map.put("doSubmit", doSubmit + "");//是否提交
        map.put("is_news_attr", isNewsAttr + "");//0：关闭，1：打开
        // Every value goes out as a string via + "". role_type is fixed at 2, the same value the
        // feedback detail request sends.
        map.put("role_type", 2 + "");//角色类型
        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/attr_set", map, new InformationSettingNewsCallback(this));
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Sound and vibrate have their own listeners, so only the four message switches reach this
        // switch.
        switch (view.getId()) {
            case R.id.switch_new_friend:
                mSwitchNewFriend.setChecked(isChecked);
                // Turning the new-friend switch on sends fun_type 1, doSubmit 1, is_news_attr 1
                // and role_type 2. Turning it off sends the same with is_news_attr 0.
                submitNewsAttr(1, 1, mSwitchNewFriend.isChecked() ? 1 : 0);
                break;
            case R.id.switch_at_mine:
                mSwitchAtMine.setChecked(isChecked);
                submitNewsAttr(2, 1, mSwitchAtMine.isChecked() ? 1 : 0);
                break;
            case R.id.switch_comment_mine:
                mSwitchCommentMine.setChecked(isChecked);
                submitNewsAttr(3, 1, mSwitchCommentMine.isChecked() ? 1 : 0);
                break;
            case R.id.switch_like_mine:
                mSwitchLikeMine.setChecked(isChecked);
                submitNewsAttr(4, 1, mSwitchLikeMine.isChecked() ? 1 : 0);
                break;
        }
    }
}
