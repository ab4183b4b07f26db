/*
 * Passes every touch on the view it is attached to into the banner's pager, and returns true so
 * the event is consumed here.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
	final ConversationBanner banner;

	BannerTouchListener(ConversationBanner banner) {
		this.banner = banner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		banner.viewPager.onTouchEvent(event);
		return true;
	}
}
