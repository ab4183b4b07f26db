/*
 * Re-renders emoji in the comment input whenever its text changes. Only onTextChanged does any
 * work; the other two callbacks are empty.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.text.Editable;
import android.text.TextWatcher;

class CommentDetailInputWatcher implements TextWatcher{

    final CommentDetialActivity activity;

    CommentDetailInputWatcher(CommentDetialActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Scans the input's whole editable text on each change and sizes emoji to the input's
        // current text size, so typed or pasted emoji match the surrounding characters.
        com.rockerhieu.emojicon.EmojiconHandler.addEmojis(activity, activity.commentInput.getEditableText(),
                (int) activity.commentInput.getTextSize(), 1, (int) activity.commentInput.getTextSize(), false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
