package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.LoopPagerAdapter;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

import java.util.ArrayList;

/**
 * Builds one banner page per topic, with an image, a title and a click listener that reports the
 * item's index.
 */
class BannerAdapter extends LoopPagerAdapter<TopicsListBean.ResultBean> {
	final ConversationBanner banner;

	BannerAdapter(ConversationBanner banner, Context context, ArrayList data, ViewPager viewPager) {
		super(context, data, viewPager);

		this.banner = banner;
	}

	@Override
	protected View createPageView(TopicsListBean.ResultBean item) {
		// Runs inside LoopPagerAdapter's constructor, before banner is assigned, so only context
		// is used here; banner is read later, at click time.
		View view = LayoutInflater.from(context).inflate(R.layout.view_conversation_banner, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_conversation);

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Glide.with(context).load(item.getDefault_image()).placeholder(R.mipmap.topic_banner_default).error(R.mipmap.topic_banner_default).into(imageView);

		TextView textView = (TextView) view.findViewById(R.id.tv_conversation);
		textView.setText(item.getTitle());

		imageView.setOnClickListener(new BannerClickListener(this, item));

		// Set after inflating with a null parent, because no params come from a parent in that
		// case; -1 for width and height means MATCH_PARENT.
		view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

		return view;
	}
}
