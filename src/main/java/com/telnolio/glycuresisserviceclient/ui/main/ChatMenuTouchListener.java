/*
 * Collapses the fragment's input menus and its extend menu container.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the input menus when the message list is touched
 */
class ChatMenuTouchListener implements View.OnTouchListener {

    final ChatFragment fragment;

    ChatMenuTouchListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideInputMenus();
        fragment.inputMenu.hideExtendMenuContainer();
        // Returning false leaves the event unconsumed, so the list still scrolls; the method runs
        // on every event of a gesture, not only the first.
        return false;
    }
}
