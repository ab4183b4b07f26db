/*
 * Keeps the letter index bar in step with the contact list as it scrolls. Each time a new sticky
 * header takes the top, that header's letter is highlighted in the bar.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class ReminderHeaderListener implements StickyListHeadersListView.OnStickyHeaderChangedListener {
    final SelectReminderActivity activity;

    ReminderHeaderListener(SelectReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // The header layout must contain tv_reminder_head. Otherwise findViewById returns null and
        // the next line throws.
        TextView headTv = (TextView) header.findViewById(R.id.tv_reminder_head);
        activity.letterListView.setSelected(headTv.getText().toString());
    }
}
