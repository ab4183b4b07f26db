/*
 * Adds two behaviours to a ListView: a header image that stretches while the list is over-scrolled
 * downward and springs back on release, and a footer that switches between loading, error and
 * no-more views. Downward touch over-scroll in overScrollBy grows headImage and sets pulling and
 * zoomed; onTouchEvent reports the release to OnListScrollListener and animates the image back to
 * headHeight. Upward touch over-scroll calls setMoreState(STATE_LOADING), which attaches the
 * loading footer and calls onLoadMore. setHeadImage must run before any scroll or touch reaches
 * the list, and setFooterViews before any state change.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

public class HeadZoomBackupListView extends ListView {
    /**
     * onScrolled fires on every scroll change, onOverScrollStart once at the start of each
     * downward pull, and onZoomRelease on lift with whether the pull reached 1.2 times the rest
     * height.
     */
    public interface OnListScrollListener {
        void onScrolled(int headHeight, int scrollOffset);
        void onOverScrollStart();
        void onZoomRelease(boolean zoomed);
    }
    private View firstChild;
    private OnListScrollListener scrollListener;
    /**
     * Set on the first downward touch over-scroll and cleared on release or by any over-scroll
     * with a non-negative deltaY, so each new pull fires onOverScrollStart again.
     */
    private boolean pulling;
    /**
     * Rest height of the header, read once from the laid-out image; it is the floor for growth and
     * the target of the release animation.
     */
    private int headHeight;
    private int scrollOffset;
    private boolean zoomed;
    private int headDrawableHeight;
    ImageView headImage;

    public HeadZoomBackupListView(Context context) {
        super(context);
    }

    public HeadZoomBackupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomBackupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast requires a BaseAdapter, or it throws ClassCastException; the reset methods use
        // this reference for notifyDataSetChanged.
        this.adapter = (BaseAdapter) adapter;
    }

    public void setHeadImage(ImageView headImage) {
        this.headImage = headImage;
        headHeight = headImage.getHeight();
        // Needs the image to already hold a drawable, since getDrawable() is dereferenced
        // directly.
        headDrawableHeight = headImage.getDrawable().getIntrinsicHeight();
    }
    private View emptyView;

    /**
     * Only stores the three footers; setMoreState attaches and detaches them later, so nothing
     * shows until a state change.
     */
    public void setFooterViews(View loading, View noMore, View error) {
        this.loadMoreFooter = loading;
        this.noMoreFooter = noMore;
        this.errorFooter = error;
        setFooterDividersEnabled(false);
    }

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_MORE = 3;
    public static final int STATE_IDLE = 4;

    public void showErrorFooter() {
        setMoreState(STATE_ERROR);
    }

    public void showNoMoreFooter() {
        setMoreState(STATE_NO_MORE);
    }

    /**
     * Detaches whichever footer is current and the empty view, then asks the adapter to redraw,
     * which allows loading again.
     */
    public void resetLoadState() {
        setMoreState(STATE_NORMAL);
        removeFooterView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs the same three steps as resetLoadState.
     */
    public void resetLoadStateAndRefresh() {
        setMoreState(STATE_NORMAL);
        removeFooterView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * STATE_IDLE falls through setMoreState without touching any footer.
     */
    public void markIdle() {
        setMoreState(STATE_IDLE);
    }

    /**
     * currentFooter records which footer is attached. LOADING proceeds only when none is attached
     * or the no-more footer is, so repeated over-scrolls during a load do not call onLoadMore
     * twice, and an error footer blocks loading until a NORMAL reset. ERROR and NO_MORE act only
     * when the loading footer is current.
     */
    private void setMoreState(int newState) {
        switch (newState) {
            case STATE_NORMAL:
                if (currentFooter != null) {
                    removeFooterView(currentFooter);
                    currentFooter = null;
                }
                break;
            case STATE_LOADING:
                if (currentFooter == noMoreFooter) {
                    removeFooterView(noMoreFooter);
                    currentFooter = null;
                }
                LogUtil.debug("---------" + (currentFooter == null) + "---" + (loadMoreListener == null));
                // With no load-more listener, currentFooter still becomes the loading footer
                // without adding it, so later LOADING calls do nothing until STATE_NORMAL clears
                // it.
                if (currentFooter == null) {
                    currentFooter = loadMoreFooter;
                    if (loadMoreListener != null) {
                        addFooterView(loadMoreFooter);
                        loadMoreListener.onLoadMore();
                    }
                }
                break;
            case STATE_ERROR:
                if (currentFooter == loadMoreFooter) {
                    removeFooterView(loadMoreFooter);
                    currentFooter = errorFooter;
                    if (loadMoreListener != null) {
                        addFooterView(errorFooter);
                    }
                }
                break;
            case STATE_NO_MORE:
                if (currentFooter == loadMoreFooter) {
                    removeFooterView(loadMoreFooter);
                    currentFooter = noMoreFooter;
                    addFooterView(noMoreFooter);
                }
                break;
            case STATE_IDLE:
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        LogUtil.debug("--------------fdfd" + deltaY + "----" + isTouchEvent);
        // Any non-negative deltaY, including a move back up, ends the pull phase.
        if (deltaY < 0) {
        } else {
            pulling = false;
        }
        // A positive deltaY from touch means dragging past the end of the list, which starts a
        // load.
        if (deltaY > 0 && isTouchEvent) {
            setMoreState(STATE_LOADING);
        }
        if (deltaY < 0 && isTouchEvent) {
            if (!pulling) {
                pulling = true;
                if (scrollListener != null) {
                    scrollListener.onOverScrollStart();
                }
            }

            // The image grows by a third of the drag, truncated toward zero: height 300 with
            // deltaY -30 gives 310, while deltaY -2 adds nothing.
            int newHeight = headImage.getHeight() + Math.abs(deltaY / 3);
            if (newHeight > headHeight) {
                System.out.println("newHeight: " + newHeight);
                headImage.getLayoutParams().height = newHeight;
                headImage.requestLayout();
                // With headHeight 300, zoomed turns true once newHeight reaches 360 and stays true
                // until release.
                if (newHeight >= headHeight * 1.2) {
                    zoomed = true;
                }
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
    BaseAdapter adapter;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Needs at least one attached child, since firstChild is dereferenced.
        this.firstChild = getChildAt(0);
        if (getFirstVisiblePosition() == 0) {
            scrollOffset = -firstChild.getTop();
        } else {
            // Assumes the first row has headHeight and every later row the height of the current
            // first child: position 3, top -20, row height 100, headHeight 300 gives 20 + 300 +
            // 300 - 100 = 520.
            scrollOffset = -firstChild.getTop() +
                    (getFirstVisiblePosition() * firstChild.getHeight()) + headHeight - firstChild.getHeight();
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(headHeight, scrollOffset);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // The release is reported, and both flags reset, only if a pull actually started.
                if (pulling) {
                    if (scrollListener != null) {
                        scrollListener.onZoomRelease(zoomed);
                    }
                    pulling = false;
                    zoomed = false;
                }

                // Runs on every ACTION_UP or ACTION_CANCEL, pulled or not, easing the head back to headHeight with
                // an overshoot.
                ValueAnimator anim = ValueAnimator.ofInt(headImage.getHeight(), headHeight);
                anim.addUpdateListener(new ListViewZoomUpdateListener(this));
                anim.setInterpolator(new OvershootInterpolator(2));
                // Lasts 500 ms, with tension 2 overshooting past headHeight before it settles.
                anim.setDuration(500);
                anim.start();
                break;
        }
        // The event always reaches ListView as well, so normal fling and click handling still run.
        return super.onTouchEvent(ev);
    }

    public void setOnListScrollListener(OnListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    //上拉加载更多回调接口
    public interface OnListLoadMoreListener {
        void onLoadMore();
    }

    //上拉加载更多布局,正在加载
    private View loadMoreFooter;
    //没有更多数据布局
    private View noMoreFooter;
    //加载出错布局
    private View errorFooter;
    private OnListLoadMoreListener loadMoreListener;
    //当前页脚
    private View currentFooter;

    @Override
    public void setEmptyView( View emptyView ) {

        this.emptyView = emptyView;
    }

    public void addEmptyView() {
        if(emptyView!=null) {
            this.addFooterView(emptyView);
        }
    }

    public void setOnListLoadMoreListener(OnListLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * After this, a LOADING transition marks the loading footer current but attaches nothing and
     * does not call onLoadMore.
     */
    public void clearLoadMoreListener() {
        this.loadMoreListener = null;
    }

    public void removeEmptyView() {
        removeFooterView(emptyView);
    }
}
