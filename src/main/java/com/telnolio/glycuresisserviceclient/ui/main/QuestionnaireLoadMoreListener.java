/*
 * Error listener for the questionnaire adapter's load-more footer. When the error shows and when
 * it is clicked, it calls resumeMore() so that loading more can continue.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class QuestionnaireLoadMoreListener implements RecyclerArrayAdapter.OnErrorListener {

    final QuestionnaireActivity activity;

    QuestionnaireLoadMoreListener(QuestionnaireActivity activity){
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
