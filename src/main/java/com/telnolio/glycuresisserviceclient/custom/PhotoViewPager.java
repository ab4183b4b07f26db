/*
 * A ViewPager that can be locked; while locked it neither intercepts nor handles touches, so
 * swiping stops and children still receive events. IllegalArgumentException thrown by the
 * framework intercept is caught and treated as no intercept.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isIntercept = false;
		if (!this.locked) {
			try {
				// If the call throws, isIntercept stays false, so the gesture goes on to the child
				// views.
				isIntercept = super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return isIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!this.locked) {
			return super.onTouchEvent(ev);
		} else {
			return false;
		}
	}

	public void toggleLock() {
		this.locked = !this.locked; // toggle lock
	}

	public void setLocked(boolean isLocked) {
		this.locked = isLocked;
	}

	public boolean isLocked() {
		return this.locked;
	}

	/**
	 * Unlocked by default, so the pager swipes normally until setLocked(true) or toggleLock.
	 */
	private boolean locked = false;

}
