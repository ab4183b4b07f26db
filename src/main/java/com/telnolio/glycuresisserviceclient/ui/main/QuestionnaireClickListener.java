/*
 * Debounced click handler built from the questionnaire activity's ButterKnife binder and the
 * activity. Each accepted click calls the activity's no-argument onViewClicked(), and the view
 * argument is ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionnaireClickListener extends DebouncingOnClickListener {

    final QuestionnaireActivity$$ViewBinder binder;
    final QuestionnaireActivity activity;

    QuestionnaireClickListener(QuestionnaireActivity$$ViewBinder binder, QuestionnaireActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
