package com.telnolio.glycuresisserviceclient.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher that the comment rows attach to their reply line before filling it. Like the inline
 * watchers MyLikesViewHolder attaches at the same point, it leaves the text as it is: the rows set
 * the reply text and its clickable names themselves. A row keeps at most one attached at a time.
 */
class ReplyTextWatcher implements TextWatcher {

    /** The row whose reply line this watcher was added to. */
    final RecyclerView.ViewHolder holder;

    ReplyTextWatcher(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
