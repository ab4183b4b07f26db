/*
 * Renders glycated records as a list of day header rows and reading rows, choosing between them
 * for each item by isGroupName. Reading rows show the measured value with a percent sign, the
 * measure time as hours and minutes, and a fixed icon. Rows are recycled through convertView, with
 * the holder stored in the view's tag.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GlycatedBean;
import com.telnolio.glycuresisserviceclient.viewholder.GroupTitleHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 糖化血红
 */

public class GlycatedAdapter extends BaseAdapter {

    private List<GlycatedBean> glycatedList;
    private Context context;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public GlycatedAdapter(Context context, List<GlycatedBean> glycatedList) {
        this.context = context;
        this.glycatedList = glycatedList;
    }

    @Override
    public int getCount() {
        return glycatedList.size();
    }

    @Override
    public Object getItem(int position) {
        return glycatedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupTitleHolder groupTitleHolder = null;
        if (convertView == null) {
            // Inflated with the parent and attachToRoot false, so the layout params apply while
            // the list does the attaching.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_blood_pressure_record_list, parent,false);
            groupTitleHolder = new GroupTitleHolder(convertView);
            convertView.setTag(groupTitleHolder);
        } else {
            groupTitleHolder = (GroupTitleHolder) convertView.getTag();
        }
        GlycatedBean glycatedBean = glycatedList.get(position);
        // Visibility of both layouts is set on every bind because a recycled row may have last
        // shown the other kind of item.
        if (glycatedBean.isGroupName()) {//判断分组
            groupTitleHolder.groupLayout.setVisibility(View.VISIBLE);
            groupTitleHolder.contentLayout.setVisibility(View.GONE);
            groupTitleHolder.groupTitle.setText(glycatedBean.getDay());

        }else {
            // The icon is set on every reading row, so a recycled row never keeps another row's
            // image.
            groupTitleHolder.icon.setImageResource(R.mipmap.ic_record_img_xuehong2x);
            groupTitleHolder.groupLayout.setVisibility(View.GONE);
            groupTitleHolder.contentLayout.setVisibility(View.VISIBLE);
            groupTitleHolder.titleText.setText(glycatedBean.getMeasure_value() + "");
            groupTitleHolder.titleText2.setText("%");
            // Long.valueOf gives a Long that the formatter reads as epoch milliseconds, shown in
            // the default time zone.
            groupTitleHolder.titleText3.setText(timeFormat.format(Long.valueOf(glycatedBean.getMeasure_time())));

        }
        return convertView;
    }
}
