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
        // An unparseable response is only printed, and the screen stays open.
        try {
            JSONObject json = new JSONObject(data);
            int status = json.getInt("status");
            // Only status 1 counts as success; any other status leaves the screen open with no
            // message.
            if (status == 1) {
                ToastUtil.showToastText("密码修改成功");
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
