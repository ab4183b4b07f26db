/*
 * Chooses the sign-in path at start: stored user info that Worker accepts skips the form,
 * otherwise the form posts phone and password and loads the reply into Worker. Both paths end in
 * loginIm, which signs Worker's IM account in to the chat and then opens MainActivity, whether the
 * chat sign-in succeeds or fails.
 */
package com.telnolio.glycuresisserviceclient.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: a stored user goes straight on to the main screen, anyone else signs in with
 * phone and password.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditText etPhone;
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String user = SharedPrefsUtil.getStringOrEmpty(AppConstants.USER_INFO_PREF);
        // When this is true, no layout is set and etPhone stays null; onClick is never wired up on
        // that path.
        if (Worker.getInstance().initworker(user)) {
            loginIm();
            return;
        }
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Fills in the phone number saved by the last sign-in attempt.
        etPhone.setText(SharedPrefsUtil.getStringOrEmpty(AppConstants.LAST_PHONE_NUM_KEY));
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone number is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.login_phone_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.login_password_empty));
            return;
        }
        // The number is saved before the request, so it is remembered even when the sign-in fails.
        SharedPrefsUtil.putString(AppConstants.LAST_PHONE_NUM_KEY, phone);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("passwd", password);
        showLoading();
        HttpUtil.postByMap(AppConstants.ApiUrls.LOGIN_URL, params, new JsonCallback(this) {
            @Override
            protected void onPrepare() {
                // Removes the loading view that was shown before the post.
                hideLoading();
            }

            @Override
            protected void onSuccess(String result) {
                // Loads the reply into Worker, and loginIm reads the IM account from it.
                Worker.getInstance().initworker(result);
                loginIm();
            }

            @Override
            protected void onFailure2(String result) {
            }
        });
    }

    /** Signs in to the chat, then opens the main screen whatever the chat answers. */
    void loginIm() {
        Worker worker = Worker.getInstance();
        // Both chat callbacks post this same work with runOnUiThread, because startActivity and
        // finish must run on the UI thread.
        final Runnable openMain = new Runnable() {
            @Override
            public void run() {
                openMain();
            }
        };
        EMClient.getInstance().login(worker.getIm_username(), worker.getIm_password(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // The groups and conversations are loaded into memory before the main screen
                // opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(openMain);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.error("IM login " + code + " " + message);
                // The error is only logged, and the user still goes on to the main screen.
                runOnUiThread(openMain);
            }
        });
    }

    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Closing this screen means that Back from the main screen does not return to sign-in.
        finish();
    }
}
