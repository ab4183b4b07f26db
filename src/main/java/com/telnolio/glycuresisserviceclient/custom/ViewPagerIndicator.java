/*
 * Tab strip for a ViewPager, built as a LinearLayout of equal-width tabs with a 2 dp bar drawn
 * along its bottom edge. Each tab is the screen width divided by visibleTabCount wide. The tabs
 * come from XML children in onFinishInflate or from setTabItemTitles, and each tab gets a click
 * listener carrying its index. onSizeChanged builds the bar path and centres it under the first
 * tab. updateScrollOffset then moves the bar by one tab width for each page of scroll progress,
 * and scrolls the strip once the pages go past the visible tabs. The colours and the visible count
 * come from styled attributes.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在切换fragment的子标签的控件
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final float DEFAULT_RATIO = 1.0f / 6;
    private static final int DEFAULT_VISIBLE_COUNT = 4;
    /**
     * This is a third of the display width, computed once during construction. It caps
     * indicatorWidth.
     */
    private final int screenWidth = getScreenWidth() / 3;
    private Paint indicatorPaint;
    private Path indicatorPath;
    private int indicatorWidth;// 指示器的宽度
    private int indicatorOffset;// 指示器偏移量
    private int indicatorHeight;
    //可见的标签的个数
    private int visibleTabCount = DEFAULT_VISIBLE_COUNT;//默认值即xml中设置的值
    private int normalColor = 0x77000000;
    private int highlightColor = 0xFF00FF00;
    List<ColorTrackTextView> tabViews = new ArrayList<ColorTrackTextView>();
    /**
     * This is the bar's horizontal shift in pixels, added to indicatorOffset when the bar is
     * drawn.
     */
    private float scrollOffset;
    public ViewPager viewPager;
    private List<String> titles;
    OnPageChangeListener pageChangeListener;

    public interface OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels);

        public void onPageSelected(int position);

        public void onPageScrollStateChanged(int state);
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        // Styleable indices are used here: 0 is the visible count, 1 is the normal colour and 2 is
        // the highlight colour.
        visibleTabCount = typedArray.getInt(0, DEFAULT_VISIBLE_COUNT);
        highlightColor = typedArray.getColor(2, 0xFF00FF00);
        normalColor = typedArray.getColor(1, 0x77000000);
        // Zero and negative values fall back to the default. The count must be positive, because several
        // widths are divided by it.
        if (visibleTabCount <= 0) {
            visibleTabCount = DEFAULT_VISIBLE_COUNT;
        }
        typedArray.recycle();
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(highlightColor);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setPathEffect(new CornerPathEffect(3));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The path spans Y from 0 up to minus the bar height, so moving to the bottom edge places
        // the bar along the bottom of the view.
        canvas.translate(indicatorOffset + scrollOffset, getHeight() + 1);
        canvas.drawPath(indicatorPath, indicatorPaint);
        canvas.restore();
        // The bar is drawn before the children, so the tabs paint over it wherever they overlap.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicatorWidth = DensityUtil.dpToPx(getContext(), 45.0F);
        indicatorWidth = Math.min(screenWidth, indicatorWidth);
        initIndicatorPath();
        // As an example, with a width of 1080, 4 tabs and a 135 px bar, the offset is 1080 / 4 / 2
        // - 135 / 2 = 135 - 67 = 68, which centres the bar under the first tab.
        indicatorOffset = ((getWidth() / visibleTabCount) / 2)
                - (indicatorWidth / 2);
    }

    /**
     * 设置可见tab的数目
     *
     * @param visibleTabCount
     */
    public void setVisibleTabCount(int visibleTabCount) {
        // The new count is used only by later width calculations. Tabs that already exist keep
        // their widths.
        this.visibleTabCount = visibleTabCount;
    }

    /**
     * 设置tab的显示数据
     *
     * @param titles
     */
    public void setTabItemTitles(List<String> titles) {
        // A null or empty list keeps the current tabs. Otherwise, all children and tabViews are
        // replaced.
        if (titles != null && titles.size() > 0) {
            this.removeAllViews();
            this.titles = titles;
            tabViews.clear();
            for (int i = 0, titlesSize = this.titles.size(); i < titlesSize; i++) {
                this.addView(createTab(i, this.titles.get(i)));
            }
            setTabClickListeners();
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * 使viewpage和indicator能够关联起来
     *
     * @param viewPager
     */
    public void bindViewPager(ViewPager viewPager, int postion) {
        this.viewPager = viewPager;
        // A new PageChangeListener is added on every call, so binding the same pager twice
        // registers two of them.
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.viewPager.setCurrentItem(postion);
        highlightTab(postion);
    }

    /**
     * 高亮显示当前选中项
     *
     * @param postion
     */
    protected void highlightTab(int postion) {
        // Only a TextView child is recoloured. A position with no child has no effect.
        View view = getChildAt(postion);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(highlightColor);
        }
    }

    /**
     * 还原未选中项
     */
    private void resetTabColors() {
        // This sets every TextView child back to the normal colour.
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(normalColor);
            }
        }
    }

    /**
     * 为所有子tab设置点击方法
     */
    public void setTabClickListeners() {
        //循环设置点击事件
        for (int i = 0, childCount = this.getChildCount(); i < childCount; i++) {
            // The index is captured for each tab, so each listener holds its own position.
            final int currentItem = i;
            View view = this.getChildAt(i);
            view.setOnClickListener(new TabClickListener(
                    ViewPagerIndicator.this, currentItem));
        }
    }

    /**
     * 创建一个tab
     *
     * @param position
     * @param title
     * @return
     */
    private ColorTrackTextView createTab(final int position, String title) {
        ColorTrackTextView tabView = new ColorTrackTextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // The FILL_PARENT width is replaced by an equal share of the screen width.
        layoutParams.width = getScreenWidth() / visibleTabCount;
        tabView.setText(title);
        // Only the first tab starts with progress 1.
        if (position == 0) {
            tabView.setProgress(1);
        }
        tabView.setTextChangeColor(highlightColor);
        tabView.setTextOriginColor(normalColor);
        tabView.setTextSize(DensityUtil.spToPx(getContext(), 15.0F));
        tabView.setLayoutParams(layoutParams);
        tabViews.add(tabView);
        return tabView;
    }

    private void initIndicatorPath() {
        indicatorPath = new Path();
        indicatorHeight = DensityUtil.dpToPx(getContext(), 2.0F);
        // The rectangle starts at the origin and rises indicatorHeight above it. CornerPathEffect
        // rounds its corners.
        indicatorPath.moveTo(0, 0);
        indicatorPath.lineTo(indicatorWidth, 0);
        indicatorPath.lineTo(indicatorWidth, -indicatorHeight);
        indicatorPath.lineTo(0, -indicatorHeight);
        indicatorPath.close();
    }

    /**
     * 当viewpager滚动时调用这个方法,因为是在pagescroll方法中调用它，因此它里面的参数也就是从pagescroll传递过来的
     *
     * @param postion--当前的位置
     * @param positionOffset--x轴方向的偏移量
     */
    public void updateScrollOffset(int postion, float positionOffset) {
        // As an example, with a width of 1080, 4 tabs, position 1 and an offset of 0.5, the offset
        // is 270 × 1.5 = 405 px.
        scrollOffset = (getWidth() / visibleTabCount) * (postion + positionOffset);
        int indicatorSeparateWidth = getScreenWidth() / visibleTabCount; //每个view 在屏幕上的宽度
        //大于0说明在没有滚动完成之前就会执行scrollTo()方法进行调用，因此会显示滚动的条
        if (positionOffset > 0 && postion >= (visibleTabCount - 2)
                && getChildCount() > visibleTabCount) {
            // The strip scrolls only when it has more tabs than are visible, while a page turn is
            // in progress from position visibleTabCount - 2 onward. As an example, with 4 visible
            // tabs 270 px wide, position 2 and an offset of 0.5, it scrolls to 270 × 0 + 135 =
            // 135.
            if (visibleTabCount != 1) {
                //2表示所有item中要可见item个数的前两个，如果滚动的是这之前的item，
                //我们就不进行scrollTo()操作，因此这个方法是用来让超过了最大可见item（visibleTabCount）的时候，
                //进行滚动的
                this.scrollTo(indicatorSeparateWidth * (postion - (visibleTabCount - 2))
                        + (int) (indicatorSeparateWidth * positionOffset), 0);
            } else {// 为1时要做滚动的特殊处理
                // With one visible tab, the strip scrolls by the full page position.
                this.scrollTo(indicatorSeparateWidth * (postion)
                        + (int) (indicatorSeparateWidth * positionOffset), 0);
            }
        }
        // The bar is only redrawn in dispatchDraw, so the new scrollOffset appears after this
        // invalidate.
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        //这个方法是在 inflate（加载）后调用该方法 并且添加所有子View后调用该方法，
        //它是在onLayout()之前调用的，因此在这里将所有子控件的宽度进行render
        Log.e("TAG", "onFinishInflate");
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // The weight is cleared so that the fixed width takes effect instead of being shared
            // by weight.
            layoutParams.weight = 0;
            layoutParams.width = getScreenWidth() / visibleTabCount;
            view.setLayoutParams(layoutParams);

        }
        setTabClickListeners();
    }

    /**
     * This returns the default display's width in pixels.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
