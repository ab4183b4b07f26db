/*
 * Handles the reply to saving a patient remark. On success, the text captured at construction is
 * shown in activity.tvCenter. On a network error, a toast is shown and tvCenter keeps its old
 * text.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

class PatientConditionSaveCallback extends HttpCallback {
    final PatientConditionActivity activity;
    final String text;

    PatientConditionSaveCallback(PatientConditionActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onSuc(String result) {
        activity.tvCenter.setText(text);
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("备注设置未成功");
    }
}
