package com.telnolio.glycuresisserviceclient.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the fragment's conversation list as the search text changes, and shows the clear button
 * only while the text is non-empty.
 */
class SearchTextWatcher implements TextWatcher {
    final  MessageListFragment owner;
    SearchTextWatcher(MessageListFragment fragment){
        owner = fragment;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change, including clearing back to empty, which passes an empty
        // sequence to filter.
        owner.conversationList.filter(s);
        if (s.length() > 0) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the search box
            // width stays fixed.
            owner.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
