/*
 * Posted to the main handler so the blood pressure adapter redraws after rows are appended.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class BloodPressNotifyRunnable implements Runnable {
    final BloodPressResultCallback parent;

    BloodPressNotifyRunnable(BloodPressResultCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        parent.fragment.adapter.notifyDataSetChanged();
    }
}
