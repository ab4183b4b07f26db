/*
 * RecyclerView holder for an expert item. The constructor looks up its icon, three title lines,
 * rating bar, expert name and image once. It exposes them as public fields for an adapter to fill
 * on each bind.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.RatingBar;

public class ExpertViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field hides the base ViewHolder's itemView field but holds the same view that was
     * passed to super.
     */
    public View itemView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView thirdTitleView;
    public RatingBar ratingBar;
    public TextView expertNameView;
    public ImageView imageView;

    public ExpertViewHolder(View view) {
        super(view);
        itemView = view;
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        subtitleView = (TextView) view.findViewById(R.id.tv_title2);
        thirdTitleView = (TextView) view.findViewById(R.id.tv_title3);
        // This is the app's own RatingBar class. The room_ratingbar view in the layout must be of
        // that type, or the cast throws.
        ratingBar = (RatingBar) view.findViewById(R.id.room_ratingbar);
        expertNameView = (TextView) view.findViewById(R.id.tv_expert_name);
        imageView = (ImageView) view.findViewById(R.id.iv_image);
    }


}
