/*
 * A RadioGroup filled from a list of labels with inflated RadioButtons, with optional spacer views
 * between them, meant to sit inside a HorizontalScrollView. On the first measure it splits the
 * available width into itemsPerScreen slots to get itemWidth. Items are added either directly or
 * through posted Runnables. onDraw scrolls the parent once so that defaultIndex comes into view,
 * and again after each setDefaultIndex.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ViewUtil;

import java.util.List;

public class MyRadioGroup extends RadioGroup {
	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		LogUtil.info("onFinishInflate");

		LogUtil.info("getHeight() = " + getHeight());
		LogUtil.info("getWidth() = " + getWidth());
		super.onFinishInflate();

	}

	int viewWidth;

	int itemWidth;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LogUtil.info("onMeasure");
		// Runs only while viewWidth is still 0, so the first measure fixes itemWidth. A width of
		// 0, as an unspecified measure inside a horizontal scroller gives, falls back to screen
		// width: 1080 / 4 = 270.
		if (viewWidth == 0) {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			LogUtil.info("widthMode:" + widthMode);
			LogUtil.info("heightMode:" + heightMode);
			LogUtil.info("widthSize:" + widthSize);
			LogUtil.info("heightSize:" + heightSize);

			viewWidth = widthSize == 0 ? getResources().getDisplayMetrics().widthPixels : widthSize;
			itemWidth = viewWidth / itemsPerScreen;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LogUtil.info("onLayout");
	}

	/**
	 * Called before the first measure, this width wins, because onMeasure then skips its own
	 * calculation.
	 */
	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
		itemWidth = viewWidth / itemsPerScreen;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	private int dividerSize = 10;
	private int dividerThickness = 1;
	/**
	 * Holds a color resource id rather than a color value, and is passed on in that form.
	 */
	private int dividerColor = com.telnolio.glycuresisserviceclient.R.color.gray_divide_line;
	int itemsPerScreen = 4;

	int defaultIndex = 0;
	private boolean defaultScrollDone;
	public void setDefaultIndex(int defaultIndex) {
		this.defaultIndex = defaultIndex;
		// Clearing the flag makes the next onDraw scroll the parent again.
		defaultScrollDone = false;
		
	}
	/**
	 * Each button is inflated without a parent and gets its label as both text and tag. With
	 * dividers, a spacer follows every button and the last one is removed, so three labels give
	 * five children, and an empty list removes nothing.
	 */
	private void addItemsInternal(final List<String> list, final int radioItemResId, final int dividerThickness,
			final int dividerColor, final int dividerSize, boolean showDivider) {

		final Context context = getContext();
		for (int i = 0; i < list.size(); i++) {
			final String label = list.get(i);

			final RadioButton radioItem = (RadioButton) LayoutInflater.from(context).inflate(radioItemResId, null);
			radioItem.setText(label);
			radioItem.setTag(label);
			addView(radioItem);

			if (showDivider) {
				View divider = ViewUtil.createSpacerView(context, dividerSize, dividerColor, dividerThickness);
				addView(divider);
			}
		}
		// Drop the divider after the last item; only when items were added.
		if (showDivider && !list.isEmpty()) {
			removeViewAt(getChildCount() - 1);
		}
		invalidate();
	}
	public void addItemsWithDivider(final List<String> list, final int radioItemResId) {
		addItemsInternal(list, radioItemResId, dividerThickness, dividerColor, dividerSize, true);
	}

	public void addItemsWithoutDivider(final List<String> list, final int radioItemResId) {
		addItemsInternal(list, radioItemResId, dividerThickness, dividerColor, dividerSize, false);
	}

	public void postAddItems(List<String> list, int radioItemResId) {
		// Defers filling to RadioButtonFillRunnable, which runs on this view's message queue.
		post(new RadioButtonFillRunnable(this, list, radioItemResId));
	}

	/**
	 * Keeps the new divider size for later adds, then posts the fill with the current thickness
	 * and color.
	 */
	public void addItemsWithDividerSize(List<String> list, int radioItemResId, int dividerSize) {
		this.dividerSize = dividerSize;
		postAddItemsInternal(list, radioItemResId, dividerThickness, dividerColor, dividerSize, true);
	}

	/**
	 * Affects only items added after this call; existing dividers keep their style.
	 */
	public void setDividerStyle(final int dividerThickness, final int dividerColor, final int dividerSize) {
		this.dividerThickness = dividerThickness;
		this.dividerColor = dividerColor;
		this.dividerSize = dividerSize;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// The parent HorizontalScrollView is scrolled to this offset on the first draw with items
		// and again after each setDefaultIndex call. The divisor 4 is fixed here. Example: width 1080 gives (1080 - 135) / 4 =
		// 236; defaultIndex 3 gives 472 - 118 = 354.
		super.onDraw(canvas);int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int itemMeasureWidth = (screenWidth - screenWidth/4/2) / 4;
		int offset = (defaultIndex - 1) * itemMeasureWidth - itemMeasureWidth / 2;
		LogUtil.debug("onAttachedToWindow111-------" + defaultIndex+"____"+offset);
		// Without children or a HorizontalScrollView parent, the flag stays false, and each later
		// draw tries again.
		if(!defaultScrollDone && getChildCount() > 0 && getParent() instanceof HorizontalScrollView){
			((HorizontalScrollView) getParent()).smoothScrollTo(offset, 0);
			defaultScrollDone = true;
		}
	}
	private void postAddItemsInternal(List<String> list, int radioItemResId, int dividerThickness, int dividerColor,
			int dividerSize, boolean showDivider) {
		post(new RadioGroupPopulator(this, list, showDivider, dividerThickness, radioItemResId, dividerSize,
				dividerColor));
	}
}
