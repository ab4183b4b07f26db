/*
 * Shows one on/off notification setting for the social screens and sends it to the server. The int
 * extra "from_where" picks which one: 1 (AiteActivity.AT_ME_TYPE) uses fun_type 2, 2 uses 3 and 3
 * uses 4, with matching label texts. On open, submitSetting is called with doSubmit 0;
 * onCheckedChanged calls it with doSubmit 1 and is_news_attr set from the switch. Replies go to
 * AiteSettingLoadCallback with this activity and the doSubmit value.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AiteSettingActivity extends BaseActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    public static final String FROM_WHERE_KEY = "from_where";
    /**
     * Matches no case in initData or onCheckedChanged, so without the extra no labels are set and
     * no request is sent.
     */
    public static final int DEFAULT_FROM = -1;

    private ImageView ivLeft;

    private TextView tvCenter;
    /**
     * Read once in initData and used again by onCheckedChanged to choose fun_type.
     */
    int fromWhere;
    SwitchButton switchBtn;
    private TextView tvContent;
    private TextView tvTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aite_setting);
        initViews();
        initData();
        initListeners();

    }

    private void initViews() {
        ivLeft = (ImageView) findViewById(R.id.iv_left);

        tvCenter = (TextView) findViewById(R.id.tv_center);
        switchBtn = (SwitchButton) findViewById(R.id.switch_btn);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTips = (TextView) findViewById(R.id.tv_tips);
    }

    private void initData() {
        tvCenter.setText(getString(R.string.setting));

        fromWhere = getIntent().getIntExtra(AiteSettingActivity.FROM_WHERE_KEY, DEFAULT_FROM);

        // For example, arriving from AiteActivity sets the at-me texts and calls submitSetting(2,
        // 0, 0).
        switch (fromWhere) {
            case AiteActivity.AT_ME_TYPE:
                tvContent.setText(getString(R.string.aite_text));
                tvTips.setText(getString(R.string.at_tips));

                submitSetting(2, 0, 0);
                break;
            case 2:
                tvContent.setText(R.string.comment_me_text);
                tvTips.setText(R.string.comment_tips);
                submitSetting(3, 0, 0);
                break;
            case 3:
                tvContent.setText(R.string.like_me_text);
                tvTips.setText(R.string.like_tips);
                submitSetting(4, 0, 0);
                break;
        }
    }

    /**
     * All values become strings, and role_type is always "2"; turning the switch on from the at-me
     * screen sends fun_type "2", doSubmit "1", is_news_attr "1".
     */
    public void submitSetting(int funType, int doSubmit, int isNewsAttr) {
        Map map = new HashMap();

        map.put("fun_type", "" + funType);
        map.put("doSubmit", "" + doSubmit);
        map.put("is_news_attr", "" + isNewsAttr);
        map.put("role_type", "" + 2);


        // The doSubmit value is handed to the callback with the activity, so the callback gets the
        // same 0 or 1 that was sent.
        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/attr_set", map, new AiteSettingLoadCallback(this, doSubmit));
    }


    private void initListeners() {
        ivLeft.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each case writes isChecked back into the switch and then reads it, so is_news_attr is 1
        // when isChecked is true and 0 otherwise; for any other fromWhere nothing is sent.
        switch (fromWhere) {
            case AiteActivity.AT_ME_TYPE:
                switchBtn.setChecked(isChecked);

                submitSetting(2, 1, switchBtn.isChecked() ? 1 : 0);
                break;
            case 2:
                switchBtn.setChecked(isChecked);
                submitSetting(3, 1, switchBtn.isChecked() ? 1 : 0);

                break;
            case 3:
                switchBtn.setChecked(isChecked);
                submitSetting(4, 1, switchBtn.isChecked() ? 1 : 0);
                break;
        }

    }

}
