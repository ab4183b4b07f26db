/*
 * Lets the user change their password through three input fields, each with a clear icon, plus a
 * back icon and a confirm button. onCreate binds the views, attaches a text watcher and a focus
 * listener to each field, and routes all clicks to onClick. On confirm, validateInput copies the
 * three texts into fields and sets inputValid. Only when the input is valid is a map with the user
 * id and the three passwords posted to the modify endpoint, and ModifyPasswordCallback receives
 * the reply.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.et_original_pwd)
    EditText et_original_pwd;
    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;
    @Bind(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    @Bind(R.id.clear_oldpwd)
    ImageView clear_oldpwd;
    @Bind(R.id.clear_newpwd)
    ImageView clear_newpwd;
    @Bind(R.id.clear_newpwd_again)
    ImageView clear_newpwd_again;
    @Bind(R.id.relative_topbar)
    RelativeLayout mRelativeTopbar;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * originalPwd, newPwd and newPwdAgain are written by validateInput and read by onClick
     * straight after it, so they hold the texts from the latest confirm tap.
     */
    private String originalPwd;
    private String newPwd;
    private String newPwdAgain;
    /**
     * validateInput resets this to false on entry and sets it true only when every check passes.
     */
    private boolean inputValid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        // Binding has to come before any use of the annotated fields below, since they stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        et_original_pwd.setTypeface(Typeface.DEFAULT);
        et_new_pwd.setTypeface(Typeface.DEFAULT);
        et_new_pwd_again.setTypeface(Typeface.DEFAULT);
        tv_center.setText(R.string.modify_pwd);
        bindOriginalPwdWatcher();
        bindNewPwdWatcher();
        bindNewPwdAgainWatcher();
        et_original_pwd.setOnFocusChangeListener(new ModifyOldPwdFocusListener(this));
        et_new_pwd.setOnFocusChangeListener(new ModifyNewPwdFocusListener(this));
        et_new_pwd_again.setOnFocusChangeListener(new ModifyNewPwdAgainFocusListener(this));
        bindClickListeners();
    }

    private void bindClickListeners() {
        iv_left.setOnClickListener(this);
        clear_oldpwd.setOnClickListener(this);
        clear_newpwd.setOnClickListener(this);
        clear_newpwd_again.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    private void bindOriginalPwdWatcher() {
        et_original_pwd.addTextChangedListener(new OriginalPwdWatcher(this));
    }

    private void bindNewPwdWatcher() {
        et_new_pwd.addTextChangedListener(new NewPwdWatcher(this));
    }

    private void bindNewPwdAgainWatcher() {
        et_new_pwd_again.addTextChangedListener(new NewPwdAgainWatcher(this));
    }

    private void onEmptyClick(View v) {
    }


    @Override
    public void onClick(View v) {
        // Ids not listed in the switch fall through and are ignored.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.clear_oldpwd:
                // Clearing through setText also fires the TextWatcher attached to this field in
                // onCreate.
                et_original_pwd.setText("");
                break;
            case R.id.clear_newpwd:
                et_new_pwd.setText("");
                break;
            case R.id.clear_newpwd_again:
                et_new_pwd_again.setText("");
                break;
            case R.id.btn_confirm:
                // validateInput runs first because it refreshes both the cached strings and
                // inputValid that the next lines read.
                validateInput();
                if (inputValid) {
                    Map<String, String> params = new HashMap<>();
                    // The worker id is turned into text by concatenation, because the map holds
                    // only strings.
                    params.put("user_id", "" + Worker.getInstance().getId());
                    params.put("old_passwd", originalPwd);
                    params.put("new_passwd", newPwd);
                    params.put("confirm_passwd", newPwdAgain);
                    HttpUtil.postByMap("http://api.service.example/expert/modifyPwd", params, new ModifyPasswordCallback(this));
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order, and only the first failing one shows a toast. For example,
     * new "abc12" with a mismatching repeat reports only the length error, because length is
     * checked before equality.
     */
    private void validateInput() {
        inputValid = false;
        originalPwd = et_original_pwd.getText().toString();
        newPwd = et_new_pwd.getText().toString();
        newPwdAgain = et_new_pwd_again.getText().toString();
        if (TextUtils.isEmpty(originalPwd)) {
            ToastUtil.showToastText(getString(R.string.please_input_original_pwd));
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToastText(getString(R.string.please_input_new_pwd));
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            ToastUtil.showToastText(getString(R.string.please_input));
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtil.showToastText(getString(R.string.psw_length));
        } else if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.showToastText(getString(R.string.no_psw_again));
        } else if (newPwd.contains(" ")) {
            ToastUtil.showToastText(getString(R.string.no_psw));
        } else if (originalPwd.equals(newPwdAgain)) {
            ToastUtil.showToastText(getString(R.string.no_same));
        } else {
            inputValid = true;
        }
    }

}
