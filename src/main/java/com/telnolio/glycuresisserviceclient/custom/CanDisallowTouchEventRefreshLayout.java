package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * A pull-to-refresh layout that a child can stop from taking a gesture: while a child has asked
 * requestDisallowInterceptTouchEvent(true) (the banner while it is dragged), touches go straight
 * to the children and no pull starts. The request lasts until the gesture ends.
 */
public class CanDisallowTouchEventRefreshLayout extends PtrClassicFrameLayout {

    private boolean disallowIntercept;

    public CanDisallowTouchEventRefreshLayout(Context context) {
        super(context);
    }

    public CanDisallowTouchEventRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanDisallowTouchEventRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false;
        }
        boolean handled = disallowIntercept ? dispatchTouchEventSupper(e) : super.dispatchTouchEvent(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            disallowIntercept = false;
        }
        return handled;
    }
}
