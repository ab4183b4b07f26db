/*
 * Shared stateless transformer that sets every page's horizontal scale to 0.999 whatever its
 * position; ZoomOutPageTransformer overwrites that value when it runs after it.
 */
package com.telnolio.glycuresisserviceclient.custom.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 从默认的开始最小，取一个特殊的最小值，只是为了取得动画效果
 */
public class MinScalePageTransformer implements ViewPager.PageTransformer
{
    public static final ViewPager.PageTransformer INSTANCE = new MinScalePageTransformer();

    @Override
    public void transformPage(final View view, final float position)
    {
        view.setScaleX(0.999f);
    }
}
