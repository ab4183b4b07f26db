/*
 * Fills a shared row layout with a title and value and wires its click handler. There are three
 * variants: plain, with a visible right-hand text and hidden arrow, and with the arrow hidden on
 * request. Each looks children up by fixed ids, so the passed view must contain those ids.
 */
package com.telnolio.glycuresisserviceclient.ui2;

import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class ItemViewBinder {
    /**
     * 绑定一般的Item
     */
    public static TextView bindItem(View view, String title, String value, View.OnClickListener itemClickListener) {
        // findViewById returns null when an id is missing from the row, which would make the
        // setText calls below throw.
        TextView tv_title, tv_value;
        tv_title = (TextView) view.findViewById(R.id.tv_item_title);
        tv_value = (TextView) view.findViewById(R.id.tv_item_value);
        tv_title.setText(title);
        tv_value.setText(value);
        // Only bindItem skips a null listener; the other two always pass it on, replacing any
        // listener already set.
        if(itemClickListener!=null)view.setOnClickListener(itemClickListener);
        // Returned so callers can update the value text later without another lookup.
        return tv_value;
    }

    public static void bindItemWithRight(View view, String title, String value, View.OnClickListener itemClickListener, String rightText) {
        TextView tv_title, tv_value, tv_rightText;
        tv_title = (TextView) view.findViewById(R.id.tv_item_title);
        tv_value = (TextView) view.findViewById(R.id.tv_item_value);
        tv_rightText = (TextView) view.findViewById(R.id.tv_item_right);
        tv_title.setText(title);
        tv_value.setText(value);
        tv_rightText.setText(rightText);
        // The right text is made visible and the arrow hidden; neither change is reverted if the
        // row is later rebound with another method here.
        tv_rightText.setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_item_right_arror).setVisibility(View.GONE);
        view.setOnClickListener(itemClickListener);
    }

    public static TextView bindItemWithFlag(View view, String title, String value, View.OnClickListener itemClickListener, boolean hideRightArrow) {
        TextView tv_title, tv_value;
        tv_title = (TextView) view.findViewById(R.id.tv_item_title);
        tv_value = (TextView) view.findViewById(R.id.tv_item_value);
        tv_title.setText(title);
        tv_value.setText(value);
        // When hideRightArrow is false the arrow's visibility is left as it was, not set to
        // visible.
        if (hideRightArrow) view.findViewById(R.id.iv_item_right_arror).setVisibility(View.GONE);
        view.setOnClickListener(itemClickListener);
        return tv_value;
    }
}
