/*
 * SwipeRefreshLayout that also loads more items when its ListView is at its last item and the
 * finger has dragged upward. The ListView child is found at layout time, and this class registers
 * as its scroll listener. dispatchTouchEvent records the raw down and latest Y positions. Both
 * release and each scroll event check canTriggerLoad, which combines list position, drag distance,
 * the loading flag and the enable switch. A triggered load shows a footer and calls the listener.
 * setLoading(false) removes the footer and clears the drag positions so the next gesture starts
 * fresh.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView listView;//实际处理滚动的view
    private View footerView;
    /**
     * While this is true, canTriggerLoad fails, so repeated scroll events cannot start a second
     * load.
     */
    private boolean isLoading = false;
    /**
     * This is the platform's scaled touch slop. It is used both as the minimum upward drag for a
     * load and in the intercept thresholds.
     */
    private int touchSlop;
    private float downX, downY;
    private boolean loadEnabled = true;//是否允许加载
    private boolean refreshEnabled = false;//是否允许刷新
    private int lastRawY;//上次的触摸事件y的原始位置
    /**
     * These raw Y values are in screen coordinates, so they are not affected by the list scrolling
     * under the finger.
     */
    private int downRawY;//落点的y方向的原始位置

    public RefreshLayout(Context context) {
        this(context, null);
    }

    @SuppressLint("InflateParams")
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is inflated once and reused. setLoading attaches and detaches it.
        footerView = LayoutInflater.from(context).inflate(R.layout.view_listview_footer, null, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children do not exist yet in the constructor, so the list is looked up on layout, among
        // the children (the first is SwipeRefreshLayout's own progress circle).
        if (listView == null) {
            getListView();
        }
    }

    private void getListView() {
        // The loop does not stop at a match, so if there are several ListView children, the last
        // one is kept, and each one found gets this class as its scroll listener.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                listView.setOnScrollListener(this);
               Log.d("View","### 找到listview");
            }
        }
    }


// 在onInterceptTouchEvent方法中，通过判断触点的坐标并结合touchSlop判断出用户的滑动目的，从而判断后续是否要拦截这个事件。
// 如果拦截事件，那么后续事件将由本身的onTouchEvent处理，如果不拦截事件，则由子view交给Touch事件处理。

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = (int) ev.getRawY();
                lastRawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // lastRawY starts at the down position and is updated by MOVE events. A gesture
                // with no moves has no drag distance.
                if (Math.abs(downRawY - lastRawY) > 5) {
                    // For example, a press at raw Y 800 released at 760 has moved 40 px, which
                    // passes the 5 px check here. It then also needs the upward drag check against
                    // touchSlop inside canTriggerLoad.
                    if (canTriggerLoad()) {
                        triggerLoad();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the child. Otherwise SwipeRefreshLayout makes
        // its own decision.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                //得到X轴的差值
                float xDiff = moveX - downX;
                //得到Y轴的差值
                float yDiff = moveY - downY;
                //当两者滑动距离大于最小滑动距离时,让listview滑动
                //当sliderView中存在水平滑动的view时，优先让这些view滑动手动
                //否则，才进行listview的滑动
                if (Math.abs(xDiff) > touchSlop + 60 || Math.abs(yDiff) < touchSlop) {
                    // For example, with a slop of 16, a sideways move of 80 px exceeds 76 and is
                    // left to the child. A vertical move of 10 px is also left to the child.
                    return false;
                }
            // The MOVE case falls through here when neither threshold applies, and then continues
            // to super.
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否可以触发加载数据功能
     * 1.滑动到底部
     * 2.当前未在加载
     * 3.拖拽距离足够
     * 4.允许加载
     *
     * @return
     */
    private boolean canTriggerLoad() {
        // The conditions are evaluated in order, so a missing list or adapter stops the check
        // before the drag or flag is examined.
        return isAtListBottom()
                && !isLoading
                && isDragEnough()
                && loadEnabled;
    }

    /**
     * 确定当滑动到底部的时候
     *
     * @return
     */
    private boolean isAtListBottom() {
        // This is true when the last visible row's position equals the adapter's last index.
        return (listView != null && listView.getAdapter() != null
                && (listView.getLastVisiblePosition() == (listView
                .getAdapter().getCount() - 1)));
    }

    /**
     * 是否拖拽够一定的距离
     *
     * @return
     */
    private boolean isDragEnough() {
        // This measures upward movement only. For example, a down at 800 and a latest position of
        // 780 gives 20, which passes with a slop of 16. A downward drag gives a negative value and
        // fails.
        return downRawY - lastRawY >= touchSlop;
    }

    /**
     * 触发加载操作
     */
    private void triggerLoad() {
        if (loadListener != null) {
            // The loading flag is set before the callback, so a scroll event raised during onLoad
            // cannot trigger again.
            setLoading(true);
            //执行加载更多
            loadListener.onLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //未实现
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This runs on every scroll callback. It uses the latest MOVE position, so a load can
        // start in the middle of a drag, before release.
        if (canTriggerLoad()) {
            triggerLoad();
        }
        else if (firstVisibleItem == 0) {
            // At the top of the list, pull-to-refresh follows refreshEnabled. Elsewhere, the
            // layout is enabled.
            setEnabled(refreshEnabled);
        }else{
            setEnabled(true);
        }
    }

    /**
     * 滑动到底端需要加载时的回调接口
     */
    public interface OnLoadListener {
        /**
         * 上拉加载需要执行的回调
         */
        void onLoad();
    }

    private OnLoadListener loadListener;

    public void setLoading(boolean loading) {
        this.isLoading = loading;
        if (isLoading) {
            // This uses the ListView found at layout. triggerLoad only reaches this after
            // isAtListBottom has confirmed the list is non-null.
            listView.addFooterView(footerView);
        } else {
            if (footerView != null && listView != null) {
                listView.removeFooterView(footerView);
                // The drag positions are zeroed so that isDragEnough gives 0, which fails for any
                // positive slop until a new ACTION_DOWN records fresh values.
                lastRawY = 0;
                downRawY = 0;
            }
        }
    }

    /**
     * 设置加载更多的监听回调接口
     *
     * @param listener The listener for loading more.
     */
    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /**
     * 通过反射调用layout类中声明的setRefreshing(boolean, boolean)方法。
     *
     * @param layout
     * @param refreshing
     * @param notify
     */
    public static void setRefreshingQuietly(SwipeRefreshLayout layout, boolean refreshing, boolean notify) {

        // The reflective lookup uses parameter types boolean and boolean, so it matches only the
        // two-argument overload.
        Class cls = SwipeRefreshLayout.class;
        if (cls != null) {
            try {
                // The method is looked up on SwipeRefreshLayout, where it is declared.
                // Any reflection failure is printed and the call then has no effect.
                Method method = cls.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
                method.setAccessible(true);
                method.invoke(layout, refreshing, notify);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设定是否允许加载
     *
     * @param loadingEnable
     */
    public void setLoadingEnable(boolean loadingEnable) {
        this.loadEnabled = loadingEnable;

    }

    /**
     * 设置是否允许刷新
     *
     * @param refreshEnable
     */
    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnabled = refreshEnable;
    }
}
