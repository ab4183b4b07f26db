/*
 * Holds package-visible text views for a stats row: name, content, job, type, time, location,
 * topic, comment and praise.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.widget.TextView;

class StatsViewHolder {

    TextView nameView;

    TextView contentView;

    TextView jobView;

    TextView typeView;

    TextView timeView;

    TextView poiView;

    TextView topicView;

    TextView commentView;

    TextView praiseView;

}
