/*
 * Success handler for a comment action started from CommentFocusClickListener. Once the reply
 * parses as JSON, it reloads the comment detail through the listener's activity without a toast; a
 * non-JSON body or a network failure leaves the screen unchanged.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

class CommentRefreshCallback extends HttpCallback {
	final CommentFocusClickListener host;

	CommentRefreshCallback(CommentFocusClickListener commentFocusClickListener) {
		host = commentFocusClickListener;
	}

	@Override
	public void onSuc(String response) {
		try {
			JSONObject rootObj = new JSONObject(response);
			String message = rootObj.optString("message");
			host.activity.loadCommentDetail(false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErr(Call call, IOException e) {

	}
}
