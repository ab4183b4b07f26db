/*
 * Renders a diet record list that mixes day headers with meal entries, choosing between them for
 * each item by isGroupName. Meal rows show the meal name looked up from the time-slot key, the
 * calorie amount through a formatted string resource, and an icon picked by matching the key
 * against the six slot constants. Every call inflates a new row and holder, so nothing carries
 * over from another position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.EatingBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.viewholder.GroupTitleHolder;

import java.util.List;

/**
 * 饮食
 */

public class EatingAdapter extends BaseAdapter {

    private List<EatingBean.ResultBean> eatingList;
    private Context context;
    /**
     * These keys are compared with each bean's time_slot value by exact, case-sensitive string
     * equality.
     */
    public static final String BREAKFAST = "breakfast";
    public static final String MORNING_MEAL ="morningMeal";
    public static final String LUNCH ="lunch";
    public static final String AFTERNOON_SNACKS ="afternoonSnacks";
    public static final String DINNER ="dinner";
    public static final String SUPPER ="supper";


    public EatingAdapter(Context context, List<EatingBean.ResultBean> eatingList) {
        this.context = context;
        this.eatingList = eatingList;
    }

    @Override
    public int getCount() {
        return eatingList.size();
    }

    @Override
    public Object getItem(int position) {
        return eatingList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eatting_record_list, null);
            groupTitleHolder = new GroupTitleHolder(convertView);
            convertView.setTag(groupTitleHolder);
        } else {
            groupTitleHolder = (GroupTitleHolder) convertView.getTag();
        }
        EatingBean.ResultBean eatingBean = eatingList.get(position);
        // Only one of the header and content layouts is made visible, so a header row shows no
        // meal fields.
        if (eatingBean.isGroupName()) {
            groupTitleHolder.groupLayout.setVisibility(View.VISIBLE);
            groupTitleHolder.contentLayout.setVisibility(View.GONE);
            groupTitleHolder.groupTitle.setText(eatingBean.getDay());
        } else {
            groupTitleHolder.groupLayout.setVisibility(View.GONE);
            groupTitleHolder.contentLayout.setVisibility(View.VISIBLE);
            // The same key that drives the icon switch below is turned into display text here.
            groupTitleHolder.titleText.setText(DateUtils.mealKeyToName(eatingBean.getTime_slot()) );//饮食时间段
            // Concatenating with an empty string turns the calorie value, whatever its type, into
            // text for the resource's format argument.
            groupTitleHolder.titleText3.setText(context.getString(R.string.time_with_unit_qianka, eatingBean.getCalorie() + "" ));//热量
            // A switch on a String calls equals on it, so a null time slot throws
            // NullPointerException. A key that matches no case leaves the icon at the layout's
            // default image, since the row was just inflated.
            switch (eatingBean.getTime_slot()){
                case BREAKFAST :
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_z);//设置图片样式
                    break;
                case MORNING_MEAL:
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_zx);
                    break;
                case LUNCH:
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_w);
                    break;
                case AFTERNOON_SNACKS:
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_wx);
                    break;
                case DINNER:
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_n);
                    break;
                case SUPPER:
                    groupTitleHolder.icon.setImageResource(R.mipmap.ic_n_eating_nx);
                    break;
            }
        }
        return convertView;
    }
}
