/*
 * Supplies month pages of MonthGridView to a ViewPager and reuses views that scroll off screen.
 * configure stores the range and style values, and setCallback stores the selected index and
 * DateViewFinder. instantiateItem reads all of them on every call, so both must run before the
 * pager first asks for a page, because range is dereferenced there. instantiateItem takes a
 * recycled view or builds a new one, turns the page position into two values through
 * CalendarUtil.getYearMonthShift with range, and fills the view with that month's days.
 * destroyItem returns the view to the recycle queue, and activeViews tracks the attached pages by
 * position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.custom.MonthGridView;
import com.telnolio.glycuresisserviceclient.util.CalendarUtil;
import com.telnolio.glycuresisserviceclient.util.CoordinateUtils;

import java.util.LinkedList;

public class CustomViewPagerAdapter extends PagerAdapter {

    /**
     * Views detached by destroyItem and taken again from the front by instantiateItem. The queue
     * grows to as many pages as were live at once.
     */
    private LinkedList<MonthGridView> recycledViews = new LinkedList<>();
    /**
     * Pages now in the container, keyed by pager position: instantiateItem adds an entry and
     * destroyItem removes it.
     */
    private SparseArray<MonthGridView> activeViews = new SparseArray<>();
    private int[] sizes;
    private int[] range;
    private int count;
    private boolean showDivider;
    private boolean showGrid;
    private boolean clipToPadding;
    private boolean smoothScroll;
    private boolean infinite;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int textSize;
    private int textColor;
    private int cornerRadius;
    private int strokeWidth;
    private int lineSpacing;
    private int iconSize;
    private int iconPadding;
    private DateViewFinder callback;
    private int selectedIndex;
    private int itemWidth;

    /**
     * The page count is fixed here and nothing else in this class changes it.
     */
    public CustomViewPagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity works because instantiateItem returns the MonthGridView itself as the page key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthGridView view;
        if (!recycledViews.isEmpty()) {
            view = recycledViews.removeFirst();
        } else {
            view = new MonthGridView(container.getContext());
        }

        final int[] yearMonthShift = CalendarUtil.getYearMonthShift(position, range[0], range[1]);
        // Style and binder are applied on every call, not only when a view is created, because a
        // recycled view still holds what it was given for its previous page.
        view.setStyle(sizes, showDivider, showGrid, clipToPadding, smoothScroll, infinite, marginLeft, marginTop, marginRight, marginBottom, textSize, textColor, cornerRadius, itemWidth, strokeWidth, lineSpacing, iconSize, iconPadding);
        view.setDayViewBinder(selectedIndex, callback);
        // Both day helpers get the same two values from yearMonthShift, index 0 first and index 1
        // second.
        view.setDays(
                CalendarUtil.getCalendarDays(yearMonthShift[0], yearMonthShift[1]),
                CoordinateUtils.getDaysInMonth(yearMonthShift[0], yearMonthShift[1])
        );

        //added current view in active map
        activeViews.put(position, view);

        //insert into container
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((MonthGridView) object);

        //recycle current view
        recycledViews.addLast((MonthGridView) object);

        //remove from active map
        activeViews.remove(position);
    }

    /**
     * Returns the live map, so the caller sees pages appear and vanish as the pager scrolls.
     */
    public SparseArray<MonthGridView> getActiveViews() {
        return activeViews;
    }

    public void configure(int[] sizes, int[] range, boolean showDivider, boolean showGrid, boolean clipToPadding, boolean smoothScroll, boolean infinite, int marginLeft, int marginTop, int marginRight, int marginBottom, int textSize, int textColor, int cornerRadius, int itemWidth, int strokeWidth, int lineSpacing, int iconSize, int iconPadding) {
        this.sizes = sizes;
        this.range = range;
        this.showDivider = showDivider;
        this.showGrid = showGrid;
        this.clipToPadding = clipToPadding;
        this.smoothScroll = smoothScroll;
        this.infinite = infinite;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.textSize = textSize;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.itemWidth = itemWidth;
        this.strokeWidth = strokeWidth;
        this.lineSpacing = lineSpacing;
        this.iconSize = iconSize;
        this.iconPadding = iconPadding;
    }

    public void setCallback(int selectedIndex, DateViewFinder callback) {
        this.selectedIndex = selectedIndex;
        this.callback = callback;
    }
}
