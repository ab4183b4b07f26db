/*
 * Passes each frame's value to HeadZoomScrollView.setZoom, so the driving animator must produce
 * Float values.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.animation.ValueAnimator;

class ScrollZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HeadZoomScrollView scrollView;

    ScrollZoomUpdateListener(HeadZoomScrollView view) {
        scrollView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {//这里实现了缩放的动画
        scrollView.setZoom((Float) animation.getAnimatedValue());//设置缩放的屏幕
    }
}
