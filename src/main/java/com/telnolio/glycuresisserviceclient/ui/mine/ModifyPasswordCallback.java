package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyPasswordCallback extends HttpCallback {
    final ModifyActivity activity;

    ModifyPasswordCallback(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        // An unparseable response is printed and reported to the user, and the screen stays open.
        try {
            JSONObject json = new JSONObject(data);
            int status = json.getInt("status");
            // Only status 1 counts as success; any other status leaves the screen open with the
            // server's message.
            if (status == 1) {
                ToastUtil.showToastText("密码修改成功");
                activity.finish();
            } else {
                ToastUtil.showToastText(json.optString("message", "密码修改失败"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToastText("密码修改失败");
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("网络错误，密码修改失败");
    }
}
