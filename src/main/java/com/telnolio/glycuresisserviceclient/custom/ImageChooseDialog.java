/*
 * Builds the picture-source sheet entirely in the constructor and then only forwards taps. Each of
 * the three buttons shares this dialog as its click handler, and onClick picks the callback by
 * view id. The window is pinned to the bottom at full width with its own enter and exit animation.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Bottom sheet offering "拍照" / "从相册选择" / "取消" for adding a picture. Each button hands the
 * click to the PhotoPickerListener; the listener decides when to dismiss.
 */
public class ImageChooseDialog extends Dialog implements View.OnClickListener {

    public interface PhotoPickerListener {
        void onClickCamera(View v);

        void onClickChooseImg(View v);

        void onClickCancel(View v);
    }

    private final PhotoPickerListener listener;

    /**
     * The content view is set here rather than in onCreate, so the buttons exist and are wired
     * before the dialog is first shown.
     */
    public ImageChooseDialog(Activity activity, PhotoPickerListener listener) {
        super(activity, R.style.photoDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_choose_img).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_style);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width change only takes effect once the edited attributes are written back
            // through setAttributes.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener every button is inert, and the dialog stays open because nothing else
        // dismisses it.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            listener.onClickCamera(v);
        } else if (id == R.id.btn_choose_img) {
            listener.onClickChooseImg(v);
        } else {
            listener.onClickCancel(v);
        }
    }
}
