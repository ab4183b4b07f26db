/*
 * View holder that looks up a fixed set of image, text and layout children by id once, so an
 * adapter can fill them without searching again on each bind.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
	public ImageView mainImage;
	public ImageView iconImage;
	public TextView title2, title3,mainTitle,groupTitle,title4,title5;
	public LinearLayout groupLayout;
	public RelativeLayout contentLayout;
	/**
	 * Each findViewById result is cast to its widget type. An id missing from the item layout
	 * leaves that field null, and a different widget type under an id throws ClassCastException
	 * here.
	 */
	public ListItemViewHolder(View itemView) {
		super(itemView);
		mainImage = (ImageView)itemView.findViewById(R.id.iv_image);
        iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
        title4=(TextView)itemView.findViewById(R.id.tv_title4);
        title5=(TextView)itemView.findViewById(R.id.tv_title5);
        title3 = (TextView) itemView.findViewById(R.id.tv_title3);
        title2 = (TextView) itemView.findViewById(R.id.tv_title2);
        mainTitle=(TextView)itemView.findViewById(R.id.tv_title);
        groupTitle=(TextView)itemView.findViewById(R.id.tv_group_title);
        groupLayout=(LinearLayout)itemView.findViewById(R.id.linear_gourp);
        contentLayout=(RelativeLayout)itemView.findViewById(R.id.relative_content);

    }
}
