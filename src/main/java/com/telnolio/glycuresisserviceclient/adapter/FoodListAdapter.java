/*
 * Feeds a ListView with food records, one row per FoodBean at the same index, showing its image,
 * name, weight and calories. The adapter keeps the caller's list by reference, so count and rows
 * follow later changes to it once the ListView refreshes. Each row's tag holds a FoodViewHolder
 * with the four view references that getView fills.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FoodBean;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

import java.util.List;

public class FoodListAdapter extends BaseAdapter {
    private List<FoodBean> foods;
    private Context context;

    public FoodListAdapter(Context context, List<FoodBean> foods) {

        this.context = context;
        this.foods = foods;

    }

    /**
     * foods must be non-null, since size() is called on it without a guard.
     */
    @Override
    public int getCount() {
        return foods.size();
    }

    @Override
    public Object getItem(int position) {
        return foods.get(position);
    }

    /**
     * Ids are just positions, so they do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FoodViewHolder foodViewHolder = null;

        // a new row is inflated on every call; recycled views are not reused
        if (true) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_food_list, null);
            foodViewHolder = new FoodViewHolder(convertView);
            convertView.setTag(foodViewHolder);
        } else {
            foodViewHolder = (FoodViewHolder) convertView.getTag();
        }
        FoodBean foodBean = foods.get(position);
        // The loading mipmap shows until ImageLoaderUtil fills the icon from image_url.
        ImageLoaderUtil.loadImageWithPlaceholder(context, foodBean.getImage_url(), foodViewHolder.iconView, R.mipmap.ic_img_loading_80, true);
        foodViewHolder.titleView.setText(foodBean.getFood_name());
        // The cast drops the fraction, so a weight of 150.7 is passed to time_with_unit_ke as 150.
        int gi_index = (int) foodBean.getIngredient_weight();
        foodViewHolder.title2View.setText(context.getString(R.string.time_with_unit_ke, gi_index));
        // Calories are passed as a string, so they keep whatever decimal form the bean's value
        // prints with.
        foodViewHolder.title3View.setText(context.getString(R.string.time_with_unit_qianka, "" + foodBean.getIngredient_calories()));
        return convertView;
    }


    /**
     * Serves only as a holder of view references kept in the row tag; this BaseAdapter never hands
     * it to a RecyclerView.
     */
    private class FoodViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView title2View;
        public TextView title3View;

        public FoodViewHolder(View itemView) {
            super(itemView);
            iconView = ((ImageView) itemView.findViewById(R.id.iv_icon));
            titleView = ((TextView) itemView.findViewById(R.id.tv_title));
            title2View = ((TextView) itemView.findViewById(R.id.tv_title2));
            title3View = ((TextView) itemView.findViewById(R.id.tv_title3));
        }
    }
}
