/*
 * Runnable that fills a MyRadioGroup with one inflated RadioButton per string item, optionally
 * separated by spacer views, and gives every button the same width. The width is worked out from
 * the group's viewWidth and itemsPerScreen and written back into group.itemWidth. It is then
 * applied to each button's layout params before the group is invalidated.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.telnolio.glycuresisserviceclient.util.ViewUtil;

import java.util.List;

class RadioGroupPopulator implements Runnable {
    
    final boolean hasDividers;
    
    final List items;
    
    final MyRadioGroup group;
    
    final int dividerWidth;
    
    final int layoutRes;
    
    final int maxColumns;
    
    final int dividerHeight;
    
    
    
    RadioGroupPopulator(MyRadioGroup group, List items, boolean hasDividers,int dividerWidth,int layoutRes,
                        int maxColumns,int dividerHeight) {
        this.group = group;
        this.items = items;
        this.hasDividers = hasDividers;
        this.dividerWidth=dividerWidth;
        this.layoutRes=layoutRes;
        this.maxColumns=maxColumns;
        this.dividerHeight=dividerHeight;
    }
    
    @Override
    public void run() {
        // Null or empty items leave the group untouched.
        if (items == null || items.size() == 0) return;
        // Fewer items than fit on a screen share the full width: viewWidth 300, three items and
        // 1-pixel dividers give (300 − 2) / 3 = 99. Otherwise only the divider case recomputes the
        // width; without dividers, group.itemWidth keeps whatever value it already holds.
        if (items.size() < group.itemsPerScreen) {
            group.itemWidth = group.viewWidth / items.size();
            if (hasDividers) {
                group.itemWidth = (group.viewWidth - (items.size() - 1)
                        * dividerWidth) / items.size();
            }
        } else {
            if (hasDividers) {
                group.itemWidth = (group.viewWidth - (group.itemsPerScreen - 1)
                        * dividerWidth) / group.itemsPerScreen;
            }
        }
        Context context = group.getContext();
        for (int i = 0; i < items.size(); i++) {
            // Each item must be a String or the cast throws. The text doubles as the button's tag.
            String Object = (String) items.get(i);
            RadioButton internalButton = (RadioButton) LayoutInflater.from(context).inflate(layoutRes,null);
            internalButton.setText(Object);
            internalButton.setTag(Object);
            group.addView(internalButton);
            // A spacer follows every button and the trailing one is removed afterwards. Children
            // therefore alternate button, spacer, and stepping j by 2 touches only buttons.
            if (hasDividers) {
                View divider =
                        ViewUtil.createSpacerView(context, maxColumns,
                                dividerHeight, dividerWidth);
                group.addView(divider);
            }
            // A defaultIndex outside 0 to size − 1 leaves every button unchecked.
            if(i == group.defaultIndex){
                internalButton.setChecked(true);
            }
        }
        if (hasDividers) {
            group.removeViewAt(group.getChildCount() - 1);
            for (int j = 0; j < group.getChildCount(); j = j + 2) {
                LinearLayout.LayoutParams layout =
                        (LinearLayout.LayoutParams) group.getChildAt(j)
                                .getLayoutParams();
                // Existing params are reused with the width forced to itemWidth and the height set
                // to fill the group. Otherwise new params are made with the same values.
                if (layout == null) {
                    layout = new LinearLayout.LayoutParams(group.itemWidth,
                            LinearLayout.LayoutParams.FILL_PARENT);
                } else {
                    layout.width = group.itemWidth;
                    layout.height = LinearLayout.LayoutParams.FILL_PARENT;
                }
                group.getChildAt(j).setLayoutParams(layout);
            }
        } else {
            for (int j = 0; j < group.getChildCount(); j++) {
                LinearLayout.LayoutParams layout =
                        (LinearLayout.LayoutParams) group.getChildAt(j)
                                .getLayoutParams();
                if (layout == null) {
                    layout = new LinearLayout.LayoutParams(group.itemWidth,
                            LinearLayout.LayoutParams.FILL_PARENT);
                } else {
                    layout.width = group.itemWidth;
                    layout.height = LinearLayout.LayoutParams.FILL_PARENT;
                }
                group.getChildAt(j).setLayoutParams(layout);
            }
        }
        group.invalidate();
    }
}
