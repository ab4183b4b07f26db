/*
 * Moves the banner's pager forward one page on each message, then posts message 1 again after
 * banner.interval, so one sent message keeps the loop going.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final ConversationBanner banner;

	AutoScrollHandler(ConversationBanner banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1);
		sendEmptyMessageDelayed(1, banner.interval);
	}
}
