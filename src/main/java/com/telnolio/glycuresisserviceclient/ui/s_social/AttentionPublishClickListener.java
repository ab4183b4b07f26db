/*
 * Opens AddDynamicActivity from the empty followers view, passing topicId 0 and topicName "hage"
 * as extras. It reaches the activity through the callback that created it.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;

class AttentionPublishClickListener implements View.OnClickListener {
    private final AttentionLoadCallback callback;

    AttentionPublishClickListener(AttentionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.startActivity(new Intent(callback.activity, AddDynamicActivity.class)
                .putExtra("topicId", 0).putExtra("topicName", "hage"));
    }
}
