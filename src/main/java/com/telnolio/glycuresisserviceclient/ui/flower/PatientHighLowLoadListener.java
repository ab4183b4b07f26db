/*
 * Error listener for the high/low patient list adapter. It reads activity.adapter each time an
 * error footer event fires, so it always acts on the adapter the activity currently holds.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Both callbacks do the same thing: each calls adapter.resumeMore().
 */
class PatientHighLowLoadListener implements RecyclerArrayAdapter.OnErrorListener {
    final PatientHighLowActivity activity;

    PatientHighLowLoadListener(PatientHighLowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorShow() {
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }
}
