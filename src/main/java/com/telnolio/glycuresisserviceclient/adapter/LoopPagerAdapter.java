/*
 * Builds every page view up front from the given list, padded so the pager can wrap in both
 * directions. The constructor sets itself as the ViewPager's adapter and page listener and opens
 * on the first real item. onPageSelected records the current page, and once scrolling settles on a
 * padding page the pager jumps without animation to the real page with the same content.
 * Subclasses supply createPageView.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * <p>无限循环的ViewPager，继承PagerAdapter, OnPageChangeListener接口</p>
 */
public abstract class LoopPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    protected ArrayList<View> pageViews;
    protected ViewPager viewPager;
    protected Context context;
    /**
     * The last selected position, set by onPageSelected and read when scrolling goes idle.
     */
    private int currentPage = 0;

    public LoopPagerAdapter(Context context, ArrayList<T> list, ViewPager viewPager) {
        this.context = context;
        this.pageViews = new ArrayList<>();
        // copy the last two items to the front and the first two to the end so the pager can wrap around
        if (list.size() > 1) {
            list.add(0, list.get((list.size() - 1)));
            list.add(0, list.get((list.size() - 2)));
            list.add(list.get(2));
            list.add(list.get(3));
        }

        for (T t : list) {
            pageViews.add(createPageView(t));
        }

        this.viewPager = viewPager;
        viewPager.setAdapter(this);

        viewPager.addOnPageChangeListener(this);
        // Index 2 holds the first real item.
        viewPager.setCurrentItem(2, false);
    }

    protected abstract View createPageView(T imageUrl);

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is built once and reused, so the same view is added back whenever its position
        // comes into range.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // once idle on a padding page, jump to the matching real page
        if (state == 0) {
            // With [B,C,A,B,C,A,B]: index 1 (C) jumps to 4, another C; index 0 (B) goes to 3;
            // index 5 (A) goes to 2; index 6 (B) goes to 3.
            if (currentPage == 1) {
                viewPager.setCurrentItem(pageViews.size() - 3, false);
            } else if (currentPage == 0) {
                viewPager.setCurrentItem(pageViews.size() - 4, false);
            } else if (currentPage == pageViews.size() - 2) {
                viewPager.setCurrentItem(2, false);
            } else if (currentPage == pageViews.size() - 1) {
                viewPager.setCurrentItem(3, false);
            }
        }
    }
}
