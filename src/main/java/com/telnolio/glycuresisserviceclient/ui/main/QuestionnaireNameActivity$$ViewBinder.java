/*
 * Connects QuestionnaireNameActivity's back button, title, empty-state text and list into its
 * fields, casting each view it finds to the field's type. bind fails when any of the four ids is
 * missing from the source. unbind clears all four fields, so the activity no longer holds the
 * views. Each description string names the field for error messages.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class QuestionnaireNameActivity$$ViewBinder<T extends QuestionnaireNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
        target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        target.mTvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvCenter = null;
        target.mTvEmpty = null;
        target.mRecyclerView = null;
    }
}
