package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telnolio.glycuresisserviceclient.R;

/**
 * A small drop-down of choices shown under a title-bar view. The caller looks its rows up in
 * contentView and wires them itself; a tap outside dismisses it.
 */
public class ChooseTypeDialog extends PopupWindow {
	public View contentView;

	public ChooseTypeDialog(Context context, int layoutRes) {
		super(context);
		// Inflated without a parent, so the width and height are set on the popup below.
		contentView = LayoutInflater.from(context).inflate(layoutRes, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.Animation);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	/**
	 * Shows the choices just below the anchor, right edges lined up.
	 */
	public void showAt(View anchor) {
		contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int xOff = anchor.getWidth() - contentView.getMeasuredWidth();
		showAsDropDown(anchor, xOff, 0);
	}
}
