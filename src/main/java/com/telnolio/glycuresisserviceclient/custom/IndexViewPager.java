/*
 * A ViewPager whose swiping can be turned off. While scanScrollEnabled is false, it neither
 * intercepts nor handles touches, so they stay with the children and parents, yet setCurrentItem
 * still changes pages from code.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IndexViewPager extends ViewPager {
	/**
	 * False at start, so a new pager ignores swipes until setScanScroll(true) is called.
	 */
	private boolean scanScrollEnabled = false;

	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScanScroll(boolean isScan) {
		scanScrollEnabled = isScan;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touch events are only handled while scrolling is enabled.
		return scanScrollEnabled ? super.onTouchEvent(ev) : false;
	}
	 @Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		 super.setCurrentItem(item, smoothScroll);
	}
	 @Override
	public void setCurrentItem(int item) {
		 super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touch events are only intercepted while scrolling is enabled.
		return scanScrollEnabled ? super.onInterceptTouchEvent(ev) : false;
	}
}
