package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener{
    /**
     * Keeps the owning fragment.
     */
    final  CommentFragment commentFragment;
    CommentTouchListener(CommentFragment commentFragment){
        this.commentFragment = commentFragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the comment list's empty view, so nothing behind
        // it receives the touch.
        return true;
    }
}
