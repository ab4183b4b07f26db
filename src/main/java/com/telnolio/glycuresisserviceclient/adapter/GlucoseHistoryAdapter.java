/*
 * Lists glucose records in which some entries are day headers and the rest are readings. For a
 * header, getView shows the group layout with the day. For a reading, it shows the content layout
 * with the value, a colour chosen by status, the time slot name plus clock time, and an icon
 * chosen by how the record was entered.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GlucoseHistoryBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.viewholder.GroupTitleHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description : 血糖记录列表适配器
 */
public class GlucoseHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<GlucoseHistoryBean> records;
    /**
     * Formats only hour and minute, in the device's default time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public GlucoseHistoryAdapter(Context context, List<GlucoseHistoryBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupTitleHolder holder;
        // always inflates a fresh row
        if (true) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_glucose_record_list, null);
            holder = new GroupTitleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupTitleHolder) convertView.getTag();
        }
        GlucoseHistoryBean record = records.get(position);
        // Header and content share one row layout, and each branch makes exactly one of the two
        // visible.
        if (record.isGroupName()) {
            holder.groupLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.groupTitle.setText(record.getDay());
        } else {
            holder.groupLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the numeric glucose value into text.
            holder.titleText.setText("" + record.getGlucose());
            // Status -1, 0 and 1 choose yellow, green and red. Any other value keeps the text
            // colour of the freshly inflated layout.
            switch (record.getGlucoseStatus()){
                case -1:
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                    break;
                case 0:
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.green_pie));
                    break;
                case 1:
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.red_pie));
                    break;
            }
            long measurementTime = record.getMeasurement_time();
            // measurement_time is in seconds and Date takes milliseconds, so 1,500 seconds becomes
            // 1,500,000 ms.
            Date time = new Date(measurementTime * 1000L);
            // The slot name from DateUtils.timePointKeyToName is joined to the HH:mm time with no
            // separator between them.
            holder.titleText3.setText(DateUtils.timePointKeyToName(record.getTime_slot()) + timeFormat.format(time));
            // recordWay 1 selects one icon, and every other value selects the other.
            holder.icon.setImageResource(record.getRecordWay() == 1 ? R.mipmap.ic_n_tang_luru2x : R.mipmap.ic_n_tang_shebei2x);
        }
        return convertView;
    }
}
