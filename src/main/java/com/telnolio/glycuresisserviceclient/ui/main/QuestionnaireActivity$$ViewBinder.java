/*
 * Connects QuestionnaireActivity's title and list into its fields and fails when either view is
 * missing. Clicks on iv_left go to a QuestionnaireClickListener given this binder and the target.
 * unbind nulls only the two fields; the click listener stays on iv_left.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;

public class QuestionnaireActivity$$ViewBinder<T extends QuestionnaireActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.easy_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.easy_recyclerview, "field 'easy_recyclerview'"), R.id.easy_recyclerview, "field 'easy_recyclerview'");
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'"))
                .setOnClickListener(new QuestionnaireClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvCenter = null;
        target.easy_recyclerview = null;
    }
}
