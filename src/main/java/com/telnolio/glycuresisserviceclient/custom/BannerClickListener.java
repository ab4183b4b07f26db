/*
 * Reports a tap on a banner page to the banner's click listener as the item's index in
 * banner.beans, and does nothing when no listener is set.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

class BannerClickListener implements View.OnClickListener {
	final BannerAdapter                  outer;
	final TopicsListBean.ResultBean item;

	BannerClickListener(BannerAdapter outer, TopicsListBean.ResultBean item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (outer.banner.clickListener != null) {
			// indexOf gives the first equal item's index, or -1 when the item is not in beans.
			outer.banner.clickListener.onBannerItemClick(outer.banner.beans.indexOf(item));
		}
	}
}
