package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.SelectListView;

/**
 * Links the letter bar to the contact list. Touching a letter shows it in a large overlay and
 * scrolls to the first contact in that group. Releasing highlights the letter of the top visible
 * row and hides the overlay.
 */
class ReminderLetterListener implements SelectListView.OnLetterClickListener {
    final SelectReminderActivity activity;

    ReminderLetterListener(SelectReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(int position, String letter) {
        activity.letterText.setVisibility(View.VISIBLE);
        activity.letterText.setText(letter);
        // cities is sorted by letter, so the first match starts the group. A letter with no
        // contacts leaves the list where it is.
        for (int i = 0; i < activity.cities.size(); i++) {
            String letter_f = activity.cities.get(i).getFirstLetter();
            if (letter_f.equals(letter)) {
                activity.listView.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onLetterReleased() {
        // The first visible row is read by index, so at least one city must be loaded.
        // CityListCallback hides the bar when the list is empty.
        activity.letterListView.setSelected(activity.cities.get(activity.listView.getFirstVisiblePosition()).getFirstLetter());
        activity.letterText.setVisibility(View.GONE);
    }
}
