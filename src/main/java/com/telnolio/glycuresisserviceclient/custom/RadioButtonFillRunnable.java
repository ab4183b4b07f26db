/*
 * Fills a MyRadioGroup with one RadioButton per item, inflated from itemLayoutRes. Each button
 * uses its string as both label and tag, has 20dp horizontal padding, wrap-content width and
 * match-parent height. Before adding buttons, the group's itemWidth is computed from viewWidth and
 * itemsPerScreen, and the button at defaultIndex is checked. Every item must be a String, because
 * each one is cast.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.util.List;

class RadioButtonFillRunnable implements Runnable {
    final MyRadioGroup group;
    final List items;
    final int itemLayoutRes;

    RadioButtonFillRunnable(MyRadioGroup radioGroup, List mData, int layoutId) {
        this.group = radioGroup;
        items = mData;
        itemLayoutRes = layoutId;
    }

    @Override
    public void run() {
        // Null or empty data leaves the group and itemWidth unchanged.
        if (items == null || items.size() == 0) return;
        // If all items fit on one screen they share the width equally, e.g. 900 pixels and 3 items
        // give 300. Otherwise, with 1000 pixels and 5 per screen, the result is (1000 - 1000/5/2)
        // / 4 = 225.
        if (items.size() <= group.itemsPerScreen) {
            group.itemWidth = group.viewWidth / items.size();
        } else {
            group.itemWidth = (group.viewWidth - group.viewWidth / group.itemsPerScreen / 2) / 4;
        }

        RadioButton radioButton;
        Context context = group.getContext();
        String tag;
        for (int i = 0; i < items.size(); i++) {
            tag = (String) items.get(i);
            radioButton = (RadioButton) LayoutInflater.from(context).inflate(itemLayoutRes, null);
            radioButton.setText(tag);
            radioButton.setTag(tag);
            radioButton.setSingleLine(true);
            radioButton.setPadding(DensityUtil.dip2px(context, 20), 0,
                    DensityUtil.dip2px(context, 20), 0);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            radioButton.setLayoutParams(params);
            group.addView(radioButton);
            if (i == group.defaultIndex) {
                radioButton.setChecked(true);
            }
        }
        group.invalidate();
    }
}
