/*
 * Swallows every touch on the view it is attached to: returning true marks each event consumed, so
 * the view's own touch handling never runs.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.MotionEvent;
import android.view.View;

class ControlGlucoseRankingTouchListener implements View.OnTouchListener{

    final ControlGlucoseRankingActivity activity;
    ControlGlucoseRankingTouchListener(ControlGlucoseRankingActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
