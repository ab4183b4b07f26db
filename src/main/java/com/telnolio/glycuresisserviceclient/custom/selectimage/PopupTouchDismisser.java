/*
 * Touch interceptor for BasePopupWindow that dismisses it on a touch outside its window and
 * consumes that event; any other event returns false and is handled normally.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismisser implements View.OnTouchListener {

    final BasePopupWindow owner;

    PopupTouchDismisser(BasePopupWindow popupWindow) {
        this.owner = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            owner.dismiss();
            return true;
        }
        return false;
    }
}
