package com.telnolio.glycuresisserviceclient.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

/**
 * New text in the content view has not been measured yet: the measured flag is cleared and a text
 * size changed for the old text goes back to the original one, so setList(-1) measures the new
 * text from a clean state.
 */
class ExpandTextWatcher implements TextWatcher {
    final ExpandOrCollapseTextView textView;

    ExpandTextWatcher(ExpandOrCollapseTextView textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        textView.isMeasured = false;
        if (textView.currentTextSize != textView.originalTextSize) {
            textView.currentTextSize = textView.originalTextSize;
            textView.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.originalTextSize);
        }
    }
}
