package com.telnolio.glycuresisserviceclient.ui.main;

import com.jude.easyrecyclerview.a.i;

/**
 * Both callbacks make the same single call on the activity's adapter.
 */
class QuestionnaireLoadMoreListener implements i.c_2 {

    final QuestionnaireActivity activity;

    QuestionnaireLoadMoreListener(QuestionnaireActivity activity){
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
