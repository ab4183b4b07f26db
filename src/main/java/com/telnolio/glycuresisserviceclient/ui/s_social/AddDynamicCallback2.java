/*
 * Handles the server reply to publishing a post from AddDynamicActivity. onRawResponse reads the
 * JSON status field and branches on the HTTP code. On 200 it either shows a mute notice dialog
 * (status 903) or posts refresh events and closes the screen. On 400 it shows the server message
 * and re-enables the send button. Any other code goes through onErr, which re-enables the button
 * and shows a failure toast.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.text.TextUtils;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.util.NetCallback;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class AddDynamicCallback2 extends NetCallback {
    private final AddDynamicActivity activity;

    AddDynamicCallback2(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRawResponse(String raw, int code) {
        // The loading indicator is dismissed before any branch, so every outcome hides it,
        // including a body that fails to parse.
        activity.dismissLoading();
        // Stays 0 when the body is not valid JSON, which sends a 200 reply down the success
        // branch.
        int status = 0;
        try {
            JSONObject json = new JSONObject(raw);
            status = json.optInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (code == 200) {
            if (status == 903) {//被禁言
                try {
                    JSONObject json = new JSONObject(raw);
                    if (json.has("message")) {
                        // From here json is the nested result object, whose gag_time and gag_desc
                        // fill the dialog text.
                        json = json.optJSONObject("result");
                        long gag_time = json.optLong("gag_time");
                        String gag_desc = json.optString("gag_desc");
                        final ConfirmDialog dialog = new ConfirmDialog(activity);
                        dialog.setTitleText("禁言");
                        dialog.setContentText(gag_desc, "因" + gag_desc + "已被禁言，离解禁还剩" + TimeFormatUtils.formatDuration(gag_time));
                        dialog.setConfirmButton("确定", new AddDynamicDialogListener(this, dialog));
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("update_index"));
                // The topic list is told to refresh only when the post carries a topic name that
                // is neither empty nor "0".
                if (!TextUtils.isEmpty(activity.intentTopicName) && !"0".equals(activity.intentTopicName)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("update_topic"));
                }
                ToastUtil.showToastText("已发送");
                activity.finish();
            }
        } else if (code == 400) {
            try {
                JSONObject json = new JSONObject(raw);
                if (json.has("message")) {
                    ToastUtil.showToastText(json.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.tvRight.setClickable(true);
        } else {
            // onErr reads neither argument, so passing nulls just reuses its failure handling.
            onErr(null, null);
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.tvRight.setClickable(true);
        ToastUtil.showToastText("发送失败");
        activity.dismissLoading();
    }
}
