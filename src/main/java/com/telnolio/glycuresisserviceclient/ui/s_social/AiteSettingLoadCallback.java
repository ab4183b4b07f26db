/*
 * Reads the notification settings and sets AiteSettingActivity's switch to the setting the screen
 * is for. fromWhere picks the field: 1 is is_news_at, 2 is comments and 3 is likes. A stored value
 * of 1 turns the switch on and any other value turns it off. In both outcomes the switch listener
 * is attached, and always after any setChecked call.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.NewsSetBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

class AiteSettingLoadCallback extends HttpCallback {
    final AiteSettingActivity activity;
    private final int type;

    AiteSettingLoadCallback(AiteSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuc(String result) {
        Log.d("", "news_setting: " + result);
        NewsSetBean newsSetBean = new Gson().fromJson(result, NewsSetBean.class);
        // Only type 0 copies the server value onto the switch; other types just attach the
        // listener.
        if (type == 0)
            switch (activity.fromWhere) {
                case 1:
                    activity.switchBtn.setChecked(newsSetBean.getResult().getIs_news_at() == 1);
                    break;
                case 2:
                    activity.switchBtn.setChecked(newsSetBean.getResult().getIs_news_comment() == 1);
                    break;
                case 3:
                    activity.switchBtn.setChecked(newsSetBean.getResult().getIs_news_like() == 1);
                    break;
            }
        // Attaching after setChecked keeps the server-driven change from reaching the activity's
        // onCheckedChanged.
        activity.switchBtn.setOnCheckedChangeListener(activity);
    }

    @Override
    public void onErr(Call call, IOException e) {
        Log.e("", "news_setting failed", e);
        ToastUtil.showToastText("网络错误");
        activity.switchBtn.setOnCheckedChangeListener(activity);
    }
}
