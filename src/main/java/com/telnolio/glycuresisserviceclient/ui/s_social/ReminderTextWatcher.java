/*
 * Watches AddDynamicActivity's ConversationEditText. On every change it updates the length
 * counter, and when a single typed character is "@" it opens SelectReminderActivity for a result.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.custom.ConversationEditText;

class ReminderTextWatcher implements ConversationEditText.OnTextChangeListener {

    /**
     * The Activity.
     */
    final AddDynamicActivity activity;

    /**
     * Instantiates a new Reminder text watcher.
     *
     * @param activity the activity
     */
    ReminderTextWatcher(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A 12-character text shows 12/ followed by maxTextLength.
        activity.tvTextCount.setText(s.length() + "/" + activity.maxTextLength);
        // count == 1 limits this to one inserted character, so deleting or pasting text that
        // contains @ does not open the picker. start is that character's index, e.g. typing @
        // after "hi " gives start 3.
        if (count == 1) {
            String substring = s.toString().substring(start, start + 1);
            if (substring.equals("@")) {
                activity.startActivityForResult(new Intent(activity, SelectReminderActivity.class), AddDynamicActivity.REQUEST_AT_USER_INSERT);
            }
        }
    }
}
