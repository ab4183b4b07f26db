/*
 * Renders a blood pressure list that mixes day header entries with reading entries, choosing
 * between them for each item by isGroupName. Header rows show only the day text. Reading rows show
 * diastolic, systolic and the measure time as hours and minutes. Every call inflates a new row and
 * GroupTitleHolder, so no view state carries over between rows.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.BloodPressBean;
import com.telnolio.glycuresisserviceclient.viewholder.GroupTitleHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 血压适配器
 */
public class BloodPressAdapter extends BaseAdapter {
    private Context context;
    private List<BloodPressBean> bloodPressList;
    /**
     * One formatter is shared by all rows and uses the default locale and time zone.
     * SimpleDateFormat is not thread-safe.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public BloodPressAdapter(Context context, List<BloodPressBean> bloodPressList) {
        this.context = context;
        this.bloodPressList = bloodPressList;
    }

    @Override
    public int getCount() {
        return bloodPressList.size();
    }

    @Override
    public Object getItem(int position) {
        return bloodPressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupTitleHolder groupTitleHolder = null;
        // 每次都重新创建item视图
        if (true) {
            // Inflated without a parent, so the width and height attributes on the layout's root
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_blood_press_list, null);
            groupTitleHolder = new GroupTitleHolder(convertView);
            convertView.setTag(groupTitleHolder);
        } else {
            groupTitleHolder = (GroupTitleHolder) convertView.getTag();
        }

        BloodPressBean bloodPressBean = bloodPressList.get(position);
        // Header and content layouts live in the same row, and exactly one is made visible, so a
        // header row shows no reading fields.
        if (bloodPressBean.isGroupName()) {
            groupTitleHolder.groupLayout.setVisibility(View.VISIBLE);
            groupTitleHolder.contentLayout.setVisibility(View.GONE);
            groupTitleHolder.groupTitle.setText(bloodPressBean.getDay());
        }else {
            groupTitleHolder.groupLayout.setVisibility(View.GONE);
            groupTitleHolder.contentLayout.setVisibility(View.VISIBLE);
            // titleText gets the diastolic value and titleText2 the systolic value, in that order.
            groupTitleHolder.titleText.setText(bloodPressBean.getDiastolic_pressure());
            groupTitleHolder.titleText2.setText(bloodPressBean.getSystolic_pressure());
            // Measure time is already in milliseconds (BloodPressResultCallback converts it).
            Date date = new Date(bloodPressBean.getMeasure_time());
            // Shows only 24-hour hours and minutes; for example, a reading taken at 9:05 PM
            // appears as 21:05.
            groupTitleHolder.titleText3.setText(timeFormat.format(date));
        }
        return convertView;
    }
}
