/*
 * Builds a focusable popup from an inflated layout. The caller's listener handles the save button,
 * and the cancel button dismisses the popup. The window takes the full width, wraps its content
 * height and uses the Animation style; its background is transparent.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telnolio.glycuresisserviceclient.R;

public class FinishProjectPopupWindow extends PopupWindow {
	private View     contentView;
	private static final String TAG = "CustomPopupWindows";
	public Button  saveButton;
	public Button btn_cacel  ;

	//构造器
	public FinishProjectPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		Log.i(TAG ,"FinishProjectPopupWindow 方法已被调用");
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.finish_project_popuwindows,null);

		saveButton = (Button)contentView.findViewById(R.id.save_pic);
		btn_cacel= (Button)contentView.findViewById(R.id.btn_cacel);

		//取消按钮
		btn_cacel.setOnClickListener(new FinishProjectCancelListener(this));

		// A save click goes only to the caller's listener, so the popup does not close by itself.
		saveButton.setOnClickListener(itemsOnClick);

		setContentView(contentView);
		//设置宽度
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		//设置高度
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置可获取焦点
		this.setFocusable(true);
		//进入退出动画
		this.setAnimationStyle(R.style.Animation);

		// 0x00000000 has zero alpha, so only the layout's own drawing shows.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
	}

}
