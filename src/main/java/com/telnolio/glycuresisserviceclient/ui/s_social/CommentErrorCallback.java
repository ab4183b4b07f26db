/*
 * Handles raw replies to a comment request according to their status field. A gag status opens a
 * one-button dialog with the reason and the remaining time. Any other status toasts the server
 * message, marks the comments as changed and reloads the comment detail. Transport failures are
 * ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.util.NetCallback;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class CommentErrorCallback extends NetCallback {
	final CommentDetialActivity activity;

	CommentErrorCallback(CommentDetialActivity commentDetialActivity) {
		activity = commentDetialActivity;
	}

	@Override
	public void onRawResponse(String response, int code) {
		// Stays 0 when the body is not JSON; the else branch then fails to parse again and does
		// nothing.
		int status = 0;
		try {
			JSONObject rootObj = new JSONObject(response);
			status = rootObj.optInt("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Status 903 shows the gag dialog, but only if the body has a message key. Other statuses
		// toast the message, set commentChanged and reload comments.
		if (status == 903) {
			try {
				JSONObject rootObj = new JSONObject(response);
				if (rootObj.has("message")) {
					JSONObject resultObj = rootObj.optJSONObject("result");
					// A missing gag_time reads as 0 and is formatted as that.
					long gagTime = resultObj.optLong("gag_time");
					String gagDesc = resultObj.optString("gag_desc");
					ConfirmDialog dialog = new ConfirmDialog(activity.context);
					dialog.setTitleText("禁言");
					dialog.setContentText(gagDesc, "因" + gagDesc + "已被禁言，离解禁还剩" + TimeFormatUtils.formatDuration(gagTime));
					// GagDialogListener only dismisses this dialog.
					dialog.setConfirmButton("确定", new GagDialogListener(this, dialog));
					dialog.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				JSONObject rootObj = new JSONObject(response);
				ToastUtil.showToastText(rootObj.optString("message"));
				// The flag is set before loadCommentDetail runs.
				activity.commentChanged = true;
				activity.loadCommentDetail(false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onErr(Call call, IOException e) {

	}
}
