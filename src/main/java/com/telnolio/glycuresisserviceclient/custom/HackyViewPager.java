/*
 * A ViewPager that can be locked so it neither intercepts nor handles touches. An
 * IllegalArgumentException thrown by the base class's interception is caught and logged, and the
 * event is then not intercepted.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

public class HackyViewPager extends ViewPager {

    private boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false when locked or when super throws, so child views keep the events.
        boolean returnValue = false;
        if (!locked) {
            try {

                returnValue = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                LogUtil.info("34343434343");
                e.printStackTrace();
            }

        } else {
            LogUtil.info("2222222222222222222222");
        }
        return returnValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.info("1111" + locked);
        // When locked, returns false without calling super, so the pager does not page and the
        // event passes on.
        return !locked && super.onTouchEvent(event);
    }

    public void toggleLock() {
        locked = !locked;
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
    }

    public boolean isLocked() {
        return locked;
    }
}
