/*
 * Success handler for a comment action: it toasts the server's message and then reloads the
 * comment detail. Network failures are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class CommentStatusCallback extends HttpCallback {
	final CommentDetialActivity activity;

	CommentStatusCallback(CommentDetialActivity commentDetialActivity) {
		activity = commentDetialActivity;
	}

	@Override
	public void onSuc(String response) {
		try {
			JSONObject rootObj = new JSONObject(response);
			// A missing message key does not stop the flag and the reload, because optString does
			// not throw.
			String message = rootObj.optString("message");
			ToastUtil.showToastText(message);
			// Set before calling loadCommentDetail. A body that is not JSON skips the toast, this flag
			// and the reload.
			activity.needRefresh = true;
			activity.loadCommentDetail(false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErr(Call call, IOException e) {

	}
}
