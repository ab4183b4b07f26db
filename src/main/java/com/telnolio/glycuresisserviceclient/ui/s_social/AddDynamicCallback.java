/*
 * Handles the server reply to submitting a post. When the reply's result object flags a gag, it
 * shows a one-button dialog with the reason and the remaining time; otherwise it does nothing.
 * Network failures are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

class AddDynamicCallback extends HttpCallback {
	final AddDynamicActivity activity;

	AddDynamicCallback(AddDynamicActivity addDynamicActivity) {
		activity = addDynamicActivity;
	}

	@Override
	public void onSuc(String response) {
		try {
			JSONObject rootObj = new JSONObject(response);
			JSONObject resultObj = rootObj.optJSONObject("result");
			// A reply with no result object ends here, and no dialog is shown.
			if (resultObj == null) {
				return;
			}
			int isGag = resultObj.optInt("is_gag");//是否禁言 1为禁言
			long gagTime = resultObj.optLong("gag_time");//禁言剩余时间
			String gagDesc = resultObj.optString("gag_desc");//禁言原因
			// optInt yields 0 when is_gag is absent, so only an explicit 1 opens the dialog.
			if (isGag == 1) {
				ConfirmDialog dialog = new ConfirmDialog(activity);
				dialog.setTitleText("禁言");
				dialog.setContentText(gagDesc, "因" + gagDesc + "已被禁言，离解禁还剩" + TimeFormatUtils.formatDuration(gagTime));
				dialog.setConfirmButton("确定", new DialogDismissListener(this, dialog));
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErr(Call call, IOException e) {

	}
}
