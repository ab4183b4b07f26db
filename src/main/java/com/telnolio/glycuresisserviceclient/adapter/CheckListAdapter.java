/*
 * Feeds a list view from a list of CheckListBean, where each row is either a day header or an
 * entry that shows up to four Glide-loaded images and an HH:mm time. getView inflates a row once
 * and keeps its child views in a CheckListViewHolder stored as the view's tag, then reads them
 * back when the row is recycled. It then switches between the header and content layouts according
 * to the bean.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CheckListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CheckListAdapter extends BaseAdapter {
    private Context context;
    private List<CheckListBean> items;
    private ImageView[] imageViews;
    /**
     * Formats the hour in 24-hour form plus minutes, for example 14:05. One instance serves every
     * row this adapter binds.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public CheckListAdapter(Context context, List<CheckListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        CheckListViewHolder holder = null;
        // Only a null convertView causes inflation. A recycled row already has its holder in the
        // tag, so the cast below depends on every row having been created here.
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_blood_check_list, parent, false);
            holder = new CheckListViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (CheckListViewHolder) converView.getTag();
        }
        // Rebuilt on each call from the current holder so that the loop indexes the four slots of
        // the row being bound. The next getView call overwrites this field.
        imageViews = new ImageView[]{holder.icon, holder.icon1, holder.icon2, holder.icon3};
        CheckListBean listBean = items.get(position);

        if (listBean.isGroupName()) {
            // Both layouts get their visibility set in each branch because a recycled view may
            // last have shown the other row type.
            holder.groupLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.groupTitle.setText(listBean.getDay());
        } else {
            holder.groupLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            List<String> images = listBean.getImage();
            // Slots past the image count are set INVISIBLE, so they still keep their space. With 2
            // images, slots 0 and 1 load images and slots 2 and 3 are hidden. Images after the
            // fourth are not shown.
            for (int i = 0; i < imageViews.length; i++) {
                if (i < images.size()) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(images.get(i)).into(imageViews[i]);
                } else {
                    imageViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // Only content rows set the time, so a header row leaves the time text unchanged.
            holder.timeText.setText(timeFormat.format(listBean.getAdd_time()));
        }

        return converView;
    }

    /**
     * Keeps the row's child views, looked up once by id, so that getView does not repeat
     * findViewById for recycled rows.
     */
    static class CheckListViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView icon1;
        public ImageView icon2;
        public ImageView icon3;
        public TextView timeText;
        public TextView groupTitle;
        public LinearLayout groupLayout;
        public RelativeLayout contentLayout;
        public View contentView;
        public ImageView spareImage;

        public CheckListViewHolder(View item) {
            super(item);
            icon = (ImageView) item.findViewById(R.id.iv_icon);
            icon1 = (ImageView) item.findViewById(R.id.iv_icon1);
            icon2 = (ImageView) item.findViewById(R.id.iv_icon2);
            icon3 = (ImageView) item.findViewById(R.id.iv_icon3);
            timeText = (TextView) item.findViewById(R.id.tv_title3);
            groupTitle = (TextView) item.findViewById(R.id.tv_group_title);
            groupLayout = (LinearLayout) item.findViewById(R.id.linear_gourp);
            contentLayout = (RelativeLayout) item.findViewById(R.id.relative_content);


        }
    }
}
