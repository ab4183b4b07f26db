/*
 * Handles the heat option in the sort popup. It copies the option's label onto the title bar,
 * reloads the topics from scratch with sort mode 1 and closes the popup. TopicsListLoadCallback
 * sets the final label once the data arrives.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.custom.ChooseTypeDialog;

class TopicsSortByHeatListener implements View.OnClickListener {
    final TopicsListActivity activity;
    private final TextView sortLabel;
    private final ChooseTypeDialog popup;

    TopicsSortByHeatListener(TopicsListActivity activity, TextView sortLabel, ChooseTypeDialog popup) {
        this.activity = activity;
        this.sortLabel = sortLabel;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.mTvRight.setText(sortLabel.getText().toString());
        activity.loadTopics(true, 1);
        popup.dismiss();
    }
}
