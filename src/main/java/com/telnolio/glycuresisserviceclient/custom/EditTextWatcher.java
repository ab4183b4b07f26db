/*
 * Relays each text change in a ConversationEditText in order: to the external listener, to the
 * edit text's own onTextChanged, then to applyEmoji on the changed range. After every change it
 * shows a toast if the text is longer than workLimit.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class EditTextWatcher implements TextWatcher {
	final ConversationEditText editText;

	EditTextWatcher(ConversationEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.textChangeListener != null) {
			editText.textChangeListener.onTextChanged(s, start, before, count);
		}
		// The external listener sees the change before the edit text's own onTextChanged and
		// applyEmoji run.
		editText.onTextChanged(s.toString(), start, before, count);
		editText.applyEmoji(start, count);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The toast only warns and does not cut the text; for example, with workLimit 140 a
		// 141-character text shows it again on every further edit.
		if(s.toString().length()> editText.workLimit){
			ToastUtil.showToastText("动态文字不能超过"+ editText.workLimit +"字");
		}
	}
}
