/*
 * Reacts to share outcomes reported by the UMeng share SDK by showing a short toast. The toast
 * text is the platform's display name from the owning ShareJsBridge followed by a success, error
 * or cancel string resource. onStart does nothing. Every toast uses the bridge's context, so that
 * bridge must hold a usable context whenever a result arrives.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.util.Log;
import android.widget.Toast;

import com.telnolio.glycuresisserviceclient.R;
import com.umeng.socialize.UMShareListener;

class ShareResultListener implements UMShareListener {

	final ShareJsBridge helper;

	ShareResultListener(ShareJsBridge sb) {
		helper = sb;
	}

	@Override
	public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

	}

	@Override
	public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
		Log.d("plat", "platform" + platform);
		String platName = helper.getPlatformName(platform);
		Toast.makeText(helper.context, platName + helper.context.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
		String platName = helper.getPlatformName(platform);
		Toast.makeText(helper.context, platName + helper.context.getString(R.string.share_reeor), Toast.LENGTH_SHORT).show();
		// The error Throwable can be null; it is only logged, never shown to the user.
		if (t != null) {
			Log.d("throw", "throw:" + t.getMessage());
		}
	}

	@Override
	public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
		String platName = helper.getPlatformName(platform);

		Toast.makeText(helper.context, platName + helper.context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();

	}
}
