package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题轮播图：无限循环的 ViewPager，每 interval 毫秒自动翻到下一页。
 * A tap on a page reports the topic's index in getPics(). While a finger is on the banner the
 * conflict view (the pull-to-refresh parent) is told not to take the gesture.
 */
public class ConversationBanner extends FrameLayout {
    private static final int MSG_SCROLL = 1;

    /**
     * The list given to the adapter; with more than one topic the adapter pads it for looping,
     * and click indexes and getPics refer to this padded list.
     */
    List<TopicsListBean.ResultBean> beans = new ArrayList<>();
    long interval = 3000;
    ViewPager viewPager;
    BannerItemClickListener clickListener;
    private View conflictView;
    private final AutoScrollHandler scrollHandler = new AutoScrollHandler(this);

    public interface BannerItemClickListener {
        void onBannerItemClick(int position);
    }

    public ConversationBanner(Context context) {
        this(context, null);
    }

    public ConversationBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setOnTouchListener(new BannerTouchListener(this));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages with one per topic and starts scrolling when there is more than one.
     */
    public void setPics(List<TopicsListBean.ResultBean> pics) {
        stopAutoScroll();
        beans = pics == null ? new ArrayList<TopicsListBean.ResultBean>() : new ArrayList<>(pics);
        new BannerAdapter(this, getContext(), (ArrayList) beans, viewPager);
        startAutoScroll();
    }

    public List<TopicsListBean.ResultBean> getPics() {
        return beans;
    }

    public void setOnBannerItemClickListener(BannerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setConflictView(View conflictView) {
        this.conflictView = conflictView;
    }

    /**
     * Does nothing with one topic or none, since the pager then has no other page to show.
     */
    public void startAutoScroll() {
        scrollHandler.removeMessages(MSG_SCROLL);
        if (beans.size() > 1) {
            scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, interval);
        }
    }

    public void stopAutoScroll() {
        scrollHandler.removeMessages(MSG_SCROLL);
    }

    /**
     * Automatic scrolling pauses while the banner is touched and restarts on release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                if (conflictView instanceof ViewGroup) {
                    ((ViewGroup) conflictView).requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                if (conflictView instanceof ViewGroup) {
                    ((ViewGroup) conflictView).requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
