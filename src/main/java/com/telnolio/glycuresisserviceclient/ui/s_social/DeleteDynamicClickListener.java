/*
 * Delete button handler on the post detail screen. A logged-out user is sent to the login screen;
 * otherwise a yes/no confirmation dialog is shown, which is built once and kept in the activity's
 * customView field.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

class DeleteDynamicClickListener implements View.OnClickListener {
	final CommentDetialActivity activity;
	final CommentDetailBean bean;

	DeleteDynamicClickListener(CommentDetialActivity commentDetialActivity, CommentDetailBean commentDetailBean) {
		activity = commentDetialActivity;
		bean = commentDetailBean;
	}

	@Override
	public void onClick(View v) {
		if (Worker.getInstance().isLogout()) {
			activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
		} else {
			// The message and the cancel button are set only when the dialog is first built; later
			// clicks reuse it.
			if (activity.customView == null) {
				activity.customView = new TwoButtonDialog(activity.context);
				activity.customView.setMessageText(activity.context.getString(R.string.sure_delete_dynamic));
				activity.customView.setNoButton("取消", new CancelDeleteListener(this));
			}
			// The yes button is rebound on every click, so the confirm handler carries the bean of
			// the listener that was clicked last.
			activity.customView.setYesButton("确定", new ConfirmDeleteListener(this));
			activity.customView.show();
		}
	}
}
