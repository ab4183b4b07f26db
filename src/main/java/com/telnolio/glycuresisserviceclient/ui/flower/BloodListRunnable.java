/*
 * Carries a blood-reading JSON array so ConditionDataCallback can hand it to the activity's
 * showGlucoseCounts on the UI thread; a JSONException thrown there is only printed.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import org.json.JSONArray;
import org.json.JSONException;

class BloodListRunnable implements Runnable {
  final ConditionDataCallback callback;
  final JSONArray array;

  BloodListRunnable(ConditionDataCallback parent,JSONArray jsonArray) {
    callback = parent;
    array= jsonArray;
  }

  @Override public void run() {
    try {
      callback.activity.showGlucoseCounts(array);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
};
