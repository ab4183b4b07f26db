/*
 * A dialog placed at the bottom of the screen with two buttons. Clicks on them go to a
 * DeleteDialogListener, together with the position given at construction. initView inflates the
 * layout, wires both buttons to this dialog, and sizes the window from the screen width and the
 * layout's measured height.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telnolio.glycuresisserviceclient.R;

public class DeleteDialog extends Dialog implements View.OnClickListener {
	public interface DeleteDialogListener {
		void onOpenCameraClick(View view, int position);

		void onCancelClick(View view);
	}

	private DeleteDialogListener listener;
	private int                  position;
	public static final String   TAG = "DeleteDialog";

	public DeleteDialog(Context context, int theme) {
		super(context, theme);

		initView();
	}

	/**
	 * Chains to the theme constructor, so initView runs before listener and position are stored;
	 * both are read only when a button is clicked.
	 */
	public DeleteDialog(Context context, DeleteDialogListener listener, int position) {
		this(context, R.style.photoDialog);
		this.listener = listener;
		this.position = position;;
	}

	private void initView() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
		view.findViewById(R.id.btn_open_camera).setOnClickListener(this);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);

		setContentView(view);

		Window window = this.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.bottom_dialog_style);

		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		// With BOTTOM gravity, y raises the window 20 pixels above the bottom edge.
		params.y = 20;

		int w = getContext().getResources().getDisplayMetrics().widthPixels;

		// The dialog is 30 pixels narrower than the screen; for example, a width of 1080 gives
		// 1050.
		params.width = w - 30;

		// measure(0, 0) passes UNSPECIFIED for both axes, so the height is the layout's natural
		// height.
		view.measure(0, 0);
		int h = view.getMeasuredHeight();

		params.height = h;
		params.alpha = 0.9f;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// The theme-only constructor leaves listener null, so clicks are then ignored.
		if (listener == null) {
			return;
		}

		switch (v.getId()) {
		case R.id.btn_open_camera: {
			listener.onOpenCameraClick(v,position);
			break;
		}
		case R.id.btn_cancel: {
			listener.onCancelClick(v);
			break;
		}
		}
	}
}
