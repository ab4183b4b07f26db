/*
 * Estimates a ListView's vertical scroll offset and reports it, with a last-visible index, to
 * onScrollChanged. Each onScroll records the height of the first visible child by adapter
 * position. computeScrollOffset then sums the known heights and fills positions with no recorded
 * height using the average of the known ones.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public abstract class ListScrollHeightListener implements AbsListView.OnScrollListener {
    private ListView listView;
    /**
     * Heights are cached per position and never replaced once stored, so a row that later changes
     * height keeps its first measured value.
     */
    private Map<Integer, Integer> itemHeights = new HashMap<>();//初始化map集合，key存放的是第几个item，value存放的是item高度
    private int lastVisibleItem;

    public ListScrollHeightListener(ListView listView) {
        this.listView = listView;
    }

    /**
     * item滚动之时会回调-----参数1:滚动状态，它是有几个可选值的。
     * 这里并没有用到状态改变，所以暂时用不上这个方法，使用onScroll()就可以了
     *
     * @param view
     * @param scrollState
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 滚动时一直回调
     *
     * @param view
     * @param firstVisibleItem 当前第一个可见的item条目的索引
     * @param visibleItemCount 当前可见的条目数
     * @param totalItemCount   一共有多少条目
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Without a list or adapter nothing is measured or reported.
        if (listView == null || listView.getAdapter() == null)
            return;
        View firstVisibleItemView = listView.getChildAt(0);
        if (firstVisibleItemView != null) {
            // Only the first visible child is measured on each call; positions skipped during a
            // fast scroll get no entry and are estimated later.
            if (!itemHeights.containsKey(firstVisibleItem)) {
                itemHeights.put(firstVisibleItem, firstVisibleItemView.getHeight());//把它加入到map集合中
            }
            //拿到第一条item的y轴滚动距离
            int scrollDistance = computeScrollOffset(firstVisibleItem, firstVisibleItemView);
            // One past the last visible index: first 5 with 4 visible gives 9, while the last
            // visible row is index 8.
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            onScrollChanged(scrollDistance, lastVisibleItem);
        }
    }

    private int computeScrollOffset(int firstVisibleItem, View firstVisibleItemView) {
        int itemCount = 0, totalHeight = 0;
        // Scans positions 0 through firstVisibleItem, counting only those with a cached height.
        for (int i = 0; i <= firstVisibleItem; i++) {
            Integer height = itemHeights.get(i);//取出当前item的高
            if (height != null) {
                totalHeight += height;//把它加入到totalHeight里面
                itemCount++;
            }
        }
        // With no cached heights there is nothing to average, so 0 is reported.
        if (itemCount == 0) {
            return 0;
        }
        // Example: firstVisibleItem 3 with cached heights 100, 100 and 100 at positions 0, 1 and 3
        // gives totalHeight 300, itemCount 3, average 100. Position 2 adds 100*(3+1-3)=100, and
        // with the first child's bottom at 40 the result is 100+300-40=360. Integer division
        // truncates the average.
        int averageHeight = totalHeight / itemCount;//获取平均高度
        /*解释这个（averageHeight*(firstVisibleItem+1-itemCount))+totalHeight-firstVisibleItemView.getBottom(), 就是当我均条目滚动的距离, 也是本方法的核心。平均高度averageHeight*当前第一条可见条目-已经被遍历的itemCount=剩下没计算的item条数，再乘于平均高度就是剩下的item的总高度，再加上之前计算的totalHeight，就等于总条目的高度，再由总条目高度减去第一条item(firstVisibleItemView)的底部(getBottom()),就等于第一条条目滚动的距离*/
        return (averageHeight * (firstVisibleItem + 1 - itemCount)) + totalHeight - firstVisibleItemView.getBottom();
    }

    protected abstract void onScrollChanged(int scrollY, int lastVisibleItem);
}
