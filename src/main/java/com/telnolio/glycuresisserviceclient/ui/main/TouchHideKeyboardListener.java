/*
 * Touch listener that hides the fragment's soft keyboard on every touch and returns false, so the
 * touched view still handles the event.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.MotionEvent;
import android.view.View;

class TouchHideKeyboardListener implements View.OnTouchListener{

    final MessageListFragment owner;

    TouchHideKeyboardListener(MessageListFragment owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.hideSoftKeyboard();
        return false;
    }
}
