package com.telnolio.glycuresisserviceclient.ui.flower;

/**
 * Both callbacks do the same thing: each calls adapter.g().
 */
class PatientHighLowLoadListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final PatientHighLowActivity activity;

    PatientHighLowLoadListener(PatientHighLowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adapter.g();
    }

    @Override
    public void b() {
        activity.adapter.g();
    }
}
