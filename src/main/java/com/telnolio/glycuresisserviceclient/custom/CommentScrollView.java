/*
 * A scroll view that copies its vertical offset into a linked HoveringScrollView and tells a
 * listener when the content's bottom is reached. It does not intercept drags that are mostly
 * horizontal, so child views can handle them.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CommentScrollView extends ScrollView {
	public final static String TAG = "CommentScrollView";
	private float                  downX;
	private float                  downY;
	private HoveringScrollView     hoveringView;
	private OnScrollListener       scrollListener;
	private boolean                atBottom;

	public CommentScrollView(Context context) {
		super(context);
	}

	public CommentScrollView(Context context, HoveringScrollView hoveringView) {
		super(context);

		this.hoveringView = hoveringView;
	}

	public CommentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only the two-argument constructor sets hoveringView; the other constructors leave it
		// null, and mirroring is then skipped.
		if (hoveringView != null) {
			hoveringView.scrollToOffset(t);
		}

		View contentView = getChildAt(0);
		if (contentView != null) {
			// diff is the content's bottom minus the visible bottom. For example, a child bottom
			// of 1500, a height of 800 and a scrollY of 700 give 0, which counts as the bottom.
			int diff = (contentView.getBottom() - (getHeight() + getScrollY()));
			// atBottom is reset on every scroll, so it is true only while the view sits exactly at
			// the bottom.
			atBottom = false;



			if (diff == 0) {
				atBottom = true;

				// The listener fires on each scroll change that lands at diff 0, so it can fire
				// more than once.
				if (scrollListener != null) {
					scrollListener.onScrolledToBottom();
				}
			}



		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float currentX = ev.getX();
		float currentY = ev.getY();
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;
			break;

		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(currentX - downX);
			float dy = Math.abs(currentY - downY);
			// A move that is wider than it is tall is not intercepted; for example, dx 40 and dy
			// 10 returns false.
			if (dx > dy) {
				return false;
			}
		// A mostly vertical move falls through to here and then to the normal interception.
		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public interface OnScrollListener {
		void onScrolledToBottom();
	}
}
