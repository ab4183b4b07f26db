/*
 * Keeps SFeedBackActivity's character counter in step with the feedback input after each edit,
 * warning by toast when the limit is reached and colouring the counter red once it is passed.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class FeedbackTextWatcher implements TextWatcher {
    final SFeedBackActivity activity;
    public static final int maxLength = 200;

    FeedbackTextWatcher(SFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = activity.etFeedback.getText().toString().length();
        activity.tvTextCount.setText(length+"/"+maxLength);
        // The toast fires only on an exact match, e.g. when the 200th character is typed, not at
        // 201 or beyond.
        if (s.length() == maxLength) {
            ToastUtil.showToastText("对不起，输入字数超过限制，最多只能输入" + maxLength + "字");
        }
        // At exactly 200 the counter stays gray; red starts at 201 characters.
        if(length > maxLength){
            activity.tvTextCount.setTextColor(Color.RED);
        }else{
            activity.tvTextCount.setTextColor(Color.GRAY);
        }
    }
}
