/*
 * ScrollView whose first child can be dragged past the top or bottom edge and springs back when
 * released. dispatchTouchEvent compares each event with the previous one to decide whether the
 * gesture is a vertical drag. After that, every event also goes to handleTouchEvent, which moves
 * the child by a damped amount while the scroll sits at an edge. On release, the child's original
 * bounds are restored with a short animation. The touch fields are shared between the two methods,
 * and resetTouchState clears them at the end of a handled gesture.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Description:到顶部和尾部的拖动动画ScrollView
 */
public class ReboundScrollView extends ScrollView {

    /**
     * This is the first child, taken in onFinishInflate. It stays null if the layout has no
     * children, and touch handling is then skipped.
     */
    private View contentView;//包含的子view
    private float lastY;//最后一次的y坐标
    private Rect originalRect = new Rect();//初始化的坐标
    /**
     * This is false until the first handled ACTION_MOVE of a gesture, so that move does not jump
     * by the stale distance left in lastY.
     */
    private boolean hasMoved =false;//记录内容view是否移动
    private float prevX = 0; // 上次触发ACTION_MOVE的x值
    private float prevY = 0; // 上次触发ACTION_MOVE的y值

    private float curX = 0; // 当前移动的x值
    private float curY = 0; // 当前移动的y值

    private float deltaX = 0; // X轴移动距离
    private float deltaY = 0; // Y轴移动距离

    private boolean isVerticalDrag = false; //是否垂直拖动
    /**
     * Drag distances are divided by this value, so 3 moves the content one pixel for every three
     * the finger moves.
     */
    private int damping = 3;//阻尼,即滑动距离的阻尼倍数

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the styleable's first attribute. If it is not set, the damping stays at 3.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ReboundScrollView);
        damping=typedArray.getInt(0, 3);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // The child is only available once inflation has added it, so it is captured here
            // rather than in the constructor.
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        curX = ev.getX();
        curY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                deltaX = curX - prevX;
                deltaY = curY - prevY;

                // A move counts as vertical when |dy| exceeds |dx| and is over 12 px between two
                // consecutive events. The flag then stays set until ACTION_UP or ACTION_CANCEL
                // calls resetTouchState.
                if (Math.abs(deltaX) < Math.abs(deltaY) && Math.abs(deltaY) > 12)
                    isVerticalDrag = true;

                break;
        }

        // The previous position is updated on every action, including ACTION_DOWN, so the first
        // move is measured from the down point.
        prevX = curX;
        prevY = curY;

        // Once the vertical flag is set, the rest of the gesture, including ACTION_UP, goes
        // through handleTouchEvent. The normal ScrollView handling still runs afterwards.
        if (isVerticalDrag&&contentView!=null) {
            handleTouchEvent(ev);
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);

    }

    public void handleTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                final float preY = lastY;
                float nowY = ev.getY();
                // A positive deltaY means the finger moved up. The content is shifted by
                // deltaY/damping using integer division, so a 10 px upward move with damping 3
                // lifts it 3 px.
                int deltaY = (int) (preY - nowY);
                if (!hasMoved){deltaY=0;}
                lastY = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isAtEdge()) {
                    // 初始化头部矩形
                    if (originalRect.isEmpty()) {
                        // The bounds are recorded only at the first edge move of a gesture. A
                        // non-empty rect then marks the content as displaced until resetPosition
                        // clears it.
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }

                    // 移动布局
                    contentView.layout(contentView.getLeft(), contentView.getTop()-deltaY/damping,
                            contentView.getRight(), contentView.getBottom() -deltaY/damping);
                }
                hasMoved=true;
                break;
            }
            // Cancel is treated like release, so an interrupted drag still returns the content to
            // its place.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指放开时，内容view还原
                if (isContentMoved()) {
                    resetPosition();
                }
                hasMoved=false;
                resetTouchState();
                break;

            default:
                break;
        }
    }

    /**
     * 指定回到动画
     */
    public void resetPosition() {
        // The animation starts at the current displacement and ends at 0. For example, content
        // moved 30 px down animates upward by 30 px over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        // The real layout is restored at once, and the animation only draws the return visually.
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    /***
     * 判断是否应该移动布局
     *
     * @return
     */
    public boolean isContentMoved() {
        // The rect is non-empty only between the first edge move and resetPosition.
        return !originalRect.isEmpty();
    }

    /**
     * 判断滚动是否到达底部或顶部
     *
     * @return
     */
    public boolean isAtEdge() {

        int contentHeight = contentView.getMeasuredHeight();//内容区域的高度
        int myScrollY = getScrollY();
        // This is the largest scrollY. If the content is shorter than the view, the value is
        // negative and only the top check can match.
        int scrollHeight = contentHeight - getHeight();

        // 判断是否在顶部或者底部
        return myScrollY == 0 || myScrollY == scrollHeight;
    }

    /**
     * Clearing the vertical flag stops later gestures from reaching handleTouchEvent until they
     * qualify again.
     */
    private void resetTouchState() {
        prevX = 0;
        prevY = 0;
        deltaX = 0;
        deltaY = 0;
        isVerticalDrag = false;
    }
}
