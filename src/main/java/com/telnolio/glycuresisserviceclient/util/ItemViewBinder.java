package com.telnolio.glycuresisserviceclient.util;

import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.RatingBar;

/**
 * Fills row views found by fixed ids inside the given item view, either a title/value row or a
 * rating row. Each method returns the value TextView so the caller can update it later.
 */
public class ItemViewBinder {
	/**
	 * 绑定文本条目
	 * @param itemView   按个条目的根视图
	 * @param title      文本视图的标题
	 * @param value      文本视图的值
	 * @param listener   点击事件
	 */
	public static TextView bindTextItem(View itemView,String title,String value,android.view.View.OnClickListener listener){
		TextView tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
		TextView tv_item_value = (TextView) itemView.findViewById(R.id.tv_item_value);
		tv_item_title.setText(title);
		tv_item_value.setText(value);
		
		// A null listener leaves any click listener already on the row in place.
		if(listener != null){
			itemView.setOnClickListener(listener);
		}
		return tv_item_value;
	}
	
	/**
	 * 绑定频率条目
	 * @param itemView   每个条目的根视图
	 * @param value      频率条目的值
	 * @param listener   点击事件
	 */
	public static TextView bindRatingItem(View itemView,String value,float num,android.view.View.OnClickListener listener){
		RatingBar room_ratingbar = (RatingBar) itemView.findViewById(R.id.room_ratingbar);
		TextView tv_item_value = (TextView) itemView.findViewById(R.id.tv_type);
		// num goes straight to the custom RatingBar's setStar with no range check here.
		room_ratingbar.setStar(num);
		tv_item_value.setText(value);
		
		if(listener != null){
			itemView.setOnClickListener(listener);
		}
		
		return tv_item_value;
	}
}
