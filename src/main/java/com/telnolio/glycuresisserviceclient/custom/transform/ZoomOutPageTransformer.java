/*
 * Shrinks pages as they move away from the centre. A page at position 0 is full size, and its
 * scale falls linearly to the minimum at -1 and 1 and stays there beyond. The pivot shifts so a
 * side page shrinks toward its edge nearest the centre page.
 */
package com.telnolio.glycuresisserviceclient.custom.transform;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 感觉像小球缩小一样的动画
 */

public class ZoomOutPageTransformer extends BasePageTransformer {

    private final static float DEFAULT_SCALE = 0.85f;
    /**
     * Minimum scale, reached at positions -1 and 1; the default is 0.85.
     */
    private float scale = DEFAULT_SCALE;

    public ZoomOutPageTransformer() {
    }

    public ZoomOutPageTransformer(final float scale, final ViewPager.PageTransformer transformer) {
        this.scale = scale;
        this.transformer = transformer;
    }

    public ZoomOutPageTransformer(final float scale) {
        this(scale, MinScalePageTransformer.INSTANCE);
    }

    public ZoomOutPageTransformer(final ViewPager.PageTransformer transformer) {
        this(DEFAULT_SCALE, transformer);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransform(final View view, final float position) {
        final int pageWidth = view.getWidth();

        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) // [-1,0]
            {
                // For example, scale 0.85 at position -0.5 gives 0.5 × 0.15 + 0.85 = 0.925, with
                // the pivot at 0.75 of the width. At -1 this gives scale and a pivot at full
                // width, matching the off-screen branch.
                float scaleFactor = (1 + position) * (1 - scale) + scale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (HALF * -position + HALF));
            } else // (0,1]
            {
                // Position 0 lands here, giving factor 1 and a centred pivot; at 0.5 the factor is
                // 0.925 and the pivot sits at 0.25 of the width.
                float scaleFactor = (1 - position) * (1 - scale) + scale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * HALF));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
