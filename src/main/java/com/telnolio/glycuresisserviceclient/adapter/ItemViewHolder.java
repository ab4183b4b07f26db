/*
 * Holds package-visible view references for an item row: avatar, thumbnail, name, job, type, sex,
 * time and location.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
    ImageView avatarView;

    ImageView thumbView;

    TextView nameView;

    TextView jobView;

    TextView typeView;

    ImageView sexView;

    TextView timeView;

    TextView poiView;
}
