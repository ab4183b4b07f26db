/*
 * Page transformer that first lets a delegate transform the page, by default
 * MinScalePageTransformer, and then applies the subclass's own transform. Where both set the same
 * property, the subclass's value wins. A null delegate is skipped.
 */
package com.telnolio.glycuresisserviceclient.custom.transform;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 动画切换的基类
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static final float HALF = 0.5f;

    protected ViewPager.PageTransformer transformer = MinScalePageTransformer.INSTANCE;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(final View view, final float position) {

        if (null != transformer) {
            transformer.transformPage(view, position);
        }

        applyTransform(view, position);
    }

    protected abstract void applyTransform(View view, float position);
}
