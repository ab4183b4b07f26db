package com.telnolio.glycuresisserviceclient.custom;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnolio.glycuresisserviceclient.util.ToastUtil;

/**
 * Warns when the remark reaches the 8-character cap set by the dialog's length filter.
 */
class MessageTextWatcher implements TextWatcher {
    final ClearCacheDialog dialog;

    MessageTextWatcher(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The filter keeps the text at 8 at most, so this fires when the eighth character is typed.
        if (dialog.messageEdit.getText().length() == 8) {
            ToastUtil.showToastText("对不起，输入字数超过限制，最多只能输入8字");
        }
    }
}
