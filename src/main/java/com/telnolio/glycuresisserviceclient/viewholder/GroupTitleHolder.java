/*
 * Holds one grouped-list row's views, looked up once by id from the item view so binding code can
 * set them directly without repeated searches.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class GroupTitleHolder extends RecyclerView.ViewHolder {

    public TextView groupTitle;
    public LinearLayout groupLayout;
    public RelativeLayout contentLayout;
    public ImageView expandIcon;
    public ImageView icon;
    public TextView titleText;
    public TextView titleText2;
    public TextView titleText3;

    /**
     * The item layout must contain each of these ids with the matching widget types; a missing id
     * leaves the field null and a wrong type throws ClassCastException at construction.
     */
    public GroupTitleHolder(View itemView) {
        super(itemView);
        groupTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
        groupLayout = (LinearLayout) itemView.findViewById(R.id.linear_gourp);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.relative_content);
        icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        titleText2 = (TextView) itemView.findViewById(R.id.tv_title2);
        titleText3 = (TextView) itemView.findViewById(R.id.tv_title3);
    }
}
