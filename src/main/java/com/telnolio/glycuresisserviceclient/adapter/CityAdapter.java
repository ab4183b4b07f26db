/*
 * Backs a sticky-header list of cities, with a letter header over each group of rows. Each row
 * shows a city name, a round image and an optional label, and each header shows that city's first
 * letter. Rows and headers read the cities list given to the constructor. Both row and header
 * views are recycled through a holder stored in the view's tag, so each view is looked up only
 * once.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CityBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Description : 城市选择
 */

public class CityAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    Context context;
    List<CityBean> cities;
    LayoutInflater inflater;
    /**
     * Holds a separate copy of the constructor list's elements, so later changes to it do not
     * touch cities.
     */
    List<CityBean> displayCities = new ArrayList<>();
    public CityAdapter(List<CityBean> cityBeenList, Context context) {
        this.cities = cityBeenList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        displayCities.addAll(cityBeenList);
    }

    /**
     * Clears displayCities and adds the given elements, keeping the same list object.
     */
    public void updateCities(List<CityBean> cities){
        displayCities.clear();
        displayCities.addAll(cities);
    }
    /**
     * The header for a position shows that city's first letter; inflation happens only when no
     * recycled header view is passed in.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        CityHeaderHolder headerHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.reminder_item_head_layout, parent, false);
            headerHolder = new CityHeaderHolder(convertView);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (CityHeaderHolder) convertView.getTag();
        }
        CityBean city = cities.get(position);
        String headerLetter = city.getFirstLetter();

        headerHolder.headerView.setText(headerLetter);
        return convertView;
    }

    /**
     * The sticky-header list puts rows that share a header id under one header, so cities with the
     * same letter id must sit next to each other in the list.
     */
    @Override
    public long getHeaderId(int position) {

        return cities.get(position).getLetterId();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    /**
     * The position itself serves as the id, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder itemHolder;
        // A null convertView means a fresh row: inflate it and attach a new holder; otherwise
        // reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.reminder_item_name_layout, parent, false);
            itemHolder = new CityItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (CityItemHolder) convertView.getTag();
        }
       CityBean city = cities.get(position);

        itemHolder.nameView.setText(city.getCityname());

        // Glide loads the image, crops it to a circle and falls back to the default head icon if
        // loading fails.
        com.bumptech.glide.Glide.with(context).load(city.getImgUrl())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                .error(R.mipmap.ic_m_head2x)
                .into(itemHolder.avatarView);

        // TextUtils.isEmpty is true for null and for "", so both hide the label. The label is set
        // to GONE or VISIBLE on every bind, so a recycled row never keeps an old state.
        if (TextUtils.isEmpty(city.getLabel())) {
            itemHolder.labelView.setVisibility(View.GONE);
        } else {
            itemHolder.labelView.setVisibility(View.VISIBLE);
            itemHolder.labelView.setText(city.getLabel());
            // Only a label exactly equal to this literal gets the office background; any other
            // non-empty label gets the plain one.
            if ("官方".equals(city.getLabel())) {
                itemHolder.labelView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                itemHolder.labelView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        return convertView;
    }


    /**
     * Caches the header text view for a recycled header.
     */
    class CityHeaderHolder {

        private TextView headerView;

        public CityHeaderHolder(View view) {
            headerView = (TextView) view.findViewById(R.id.tv_reminder_head);
        }
    }

    /**
     * Caches a row's name, image and label views, so getView does not call findViewById on every
     * bind.
     */
    class CityItemHolder {

        private TextView nameView;
        private ImageView avatarView;
        private TextView labelView;

        public CityItemHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_reminder_name);
            avatarView = (ImageView) view.findViewById(R.id.iv_head);
            labelView = (TextView) view.findViewById(R.id.item_tv_job);
        }
    }
}
