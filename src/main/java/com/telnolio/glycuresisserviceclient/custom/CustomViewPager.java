/*
 * A ViewPager whose height follows one chosen page. onMeasure measures the page registered under
 * heightPosition with unbounded height, then measures itself at exactly that height. Pages come in
 * through addPageView keyed by position. resetHeight picks the page and writes the last measured
 * height into LinearLayout params. Touch interception keeps the parent from taking horizontal
 * drags.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {

    int lastX = -1;
    int lastY = -1;
    /**
     * Starts at 0, so the pager measures at zero height until a registered page has been measured.
     */
    private int contentHeight = 0;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int heightPosition;
    private boolean swipeEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size check serves as the key check, which holds when pages are added under positions
        // 0..n-1.
        if (pageViews.size() > heightPosition) {
            View view = pageViews.get(heightPosition);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            contentHeight = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));//精准模式，高度固定为当前页面的高度
    }


    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // The parent is kept from intercepting while a move is at least as horizontal as vertical.
        // A mostly vertical move hands the gesture back. The first move compares against the down point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - lastX) + 0 >= Math.abs(y - lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
        }

        // The pager's own paging interception still runs after the parent request is set.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 重设高度
     */
    public void resetHeight(int position) {
        // Casts the layout params to LinearLayout.LayoutParams, so the pager must sit in a
        // LinearLayout. The height written is the one from the previous measure. setLayoutParams
        // then requests a layout, and onMeasure measures the page at the new position.
        this.heightPosition = position;
        if (pageViews.size() > position) {
            Log.d("", "resetHeight: " + pageViews.size() + "---" + position);
            LinearLayout.LayoutParams layoutParms = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParms == null) {
                layoutParms = new LinearLayout.LayoutParams(-1, contentHeight);
            } else {
                layoutParms.height = contentHeight;
            }
            setLayoutParams(layoutParms);
        }
    }

    public void addPageView(View view, int page_position) {
        pageViews.put(page_position, view);
    }

    /**
     * 不可滚动时直接消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (!swipeEnabled) {
            return true;
        } else {
            return super.onTouchEvent(arg0);
        }
    }


}
