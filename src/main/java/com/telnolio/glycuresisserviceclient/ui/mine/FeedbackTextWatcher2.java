/*
 * Rewrites the counter below the introduction field after every edit, measured against the limit
 * FeedbackTextWatcher.maxLength; only afterTextChanged does any work.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter under the introduction box in the form "length/200", like
 * FeedbackTextWatcher does on the feedback screen.
 */
class FeedbackTextWatcher2 implements TextWatcher {
    final DescribtionActivity activity;

    FeedbackTextWatcher2(DescribtionActivity activity) {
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
        int length = s.length();
        activity.tvTextCount.setText(length + "/" + FeedbackTextWatcher.maxLength);
        // Only text longer than the limit turns red, and text exactly at the limit stays gray.
        // Each edit sets the color again, so deleting back under the limit restores gray.
        if (length > FeedbackTextWatcher.maxLength) {
            activity.tvTextCount.setTextColor(Color.RED);
        } else {
            activity.tvTextCount.setTextColor(Color.GRAY);
        }
    }
}
