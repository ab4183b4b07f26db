/*
 * TextWatcher for InputDialog's field that rewrites the text through filterInput on every change.
 * It shows a toast once the length reaches eight.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class InputSanitizeWatcher implements TextWatcher {
    final InputDialog dialog;
    
    InputSanitizeWatcher(InputDialog dialog) {
        this.dialog=dialog;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // setText fires this watcher again, but the second pass finds nothing to strip, so the
        // equality check ends the recursion. For example, typing "a!" is reset to "a" with the
        // cursor at the end.
        String old = dialog.messageEdit.getText().toString();
        String text = InputDialog.filterInput(old.toString());
        if (!old.equals(text)) {
            dialog.messageEdit.setText(text);
            dialog.messageEdit.setSelection(text.length());
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        int leng = s.length();
        if (leng == 8) {
            ToastUtil.showToastText("对不起，输入字数超过限制，最多只能输入8字");
        }
    }
}
