/*
 * Handles the server's reply to a group change. The reply's "message" is stored in groupName, the
 * loading view is hidden, a FirstEvent "refresh" is posted on the default EventBus, and a toast is
 * shown. A network error only hides the loading view.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class GroupChangeCallback extends HttpCallback {
    final ChangeGroupActivity activity;

    GroupChangeCallback(ChangeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // If parsing fails, only the loading view is hidden and no result is shown.
            activity.groupName = obj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoading();
            return;
        }
        activity.hideLoading();
        // The lists reload once the server holds the change
        EventBus.getDefault().post(new FirstEvent("refresh"));
        // An exact string match. The server's message is shown only when it equals this fixed
        // text; any other reply shows the fixed success text.
        if (activity.groupName.equals("该成员已在本组中!")) {
            ToastUtil.showToastText(activity.groupName);
        } else {
            ToastUtil.showToastText("分组设置成功");
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.hideLoading();
    }
}
