package com.telnolio.glycuresisserviceclient.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 头部可下拉放大的 ScrollView。
 * The zoomed view is the first child of the content (the ScrollView's only child). Pulling down
 * while scrolled to the top widens it by a third of the drag, keeping its aspect ratio; on
 * release it springs back through ScrollZoomUpdateListener.
 */
public class HeadZoomScrollView extends ScrollView {
    /**
     * Fraction of the finger movement that becomes extra width.
     */
    private static final float PULL_RATE = 0.33f;
    /**
     * Spring-back time per pixel of extra width, in ms: 300 px take 150 ms.
     */
    private static final float REPLY_RATE = 0.5f;

    private View zoomView;
    private int zoomViewWidth;
    private int zoomViewHeight;
    private float firstY;
    private boolean scaling;
    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        void onScrollChanged(int left, int top, int oldTop);

        /**
         * True when a pull starts zooming the head, false when it is released.
         */
        void onPullChanged(boolean isInZoom);

        /**
         * The bottom of the content has been reached.
         */
        void onScrollEnd();
    }

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        // The rest size is read at the first touch, once the head has been laid out.
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaling) {
                    // A pull only starts with the content scrolled to the top.
                    if (getScrollY() == 0) {
                        firstY = ev.getY();
                    } else {
                        break;
                    }
                }
                int distance = (int) ((ev.getY() - firstY) * PULL_RATE);
                if (distance < 0) {
                    break;
                }
                if (!scaling) {
                    scaling = true;
                    if (scrollListener != null) {
                        scrollListener.onPullChanged(true);
                    }
                }
                setZoom(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    replyView();
                    if (scrollListener != null) {
                        scrollListener.onPullChanged(false);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Widens the head by zoom pixels, split evenly over both sides by negative margins, and grows
     * its height in proportion: 1080x600 with zoom 108 becomes 1188x660.
     */
    public void setZoom(float zoom) {
        if (zoomView == null || zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.width = (int) (zoomViewWidth + zoom);
        lp.height = (int) (zoomViewHeight * ((zoomViewWidth + zoom) / zoomViewWidth));
        if (lp instanceof MarginLayoutParams) {
            int side = -(lp.width - zoomViewWidth) / 2;
            ((MarginLayoutParams) lp).setMargins(side, 0, side, 0);
        }
        zoomView.setLayoutParams(lp);
    }

    /**
     * Animates the extra width back to 0.
     */
    private void replyView() {
        float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
        if (distance <= 0) {
            setZoom(0);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * REPLY_RATE));
        animator.addUpdateListener(new ScrollZoomUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldt);
            if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
                scrollListener.onScrollEnd();
            }
        }
    }
}
