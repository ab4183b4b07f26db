/*
 * Builds a focusable popup from an inflated layout with two buttons: the caller's listener handles
 * the change-group button, and the cancel button dismisses the popup. The window takes the full
 * width, wraps its content height, uses the Animation style for entering and leaving, and has an
 * opaque grey background. Showing the popup is left to the caller.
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

public class ChangeGroupPopupWindow extends PopupWindow {
    private View     contentView;
    private static final String TAG = "CustomPopupWindows";
    public Button changeGroupButton;
    public Button cancelButton;

    //构造器
    public ChangeGroupPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        Log.i(TAG ,"FinishProjectPopupWindow 方法已被调用");
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.finish_project_popuwindow,null);

        changeGroupButton = (Button)contentView.findViewById(R.id.change_group);
        cancelButton= (Button)contentView.findViewById(R.id.btn_cacel);

        //取消按钮
        cancelButton.setOnClickListener(new ChangeGroupCancelListener(this));

        // A click on the change-group button goes only to the caller's listener, so the popup
        // stays open unless that listener dismisses it.
        changeGroupButton.setOnClickListener(itemsOnClick);

        setContentView(contentView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获取焦点
        this.setFocusable(true);
        //进入退出动画
        this.setAnimationStyle(R.style.Animation);

        // 0xff888888 is ARGB with full alpha, so the grey is fully opaque.
        ColorDrawable dw = new ColorDrawable(0xff888888);
        this.setBackgroundDrawable(dw);
    }

}
