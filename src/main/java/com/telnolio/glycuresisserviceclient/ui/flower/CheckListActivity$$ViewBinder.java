/*
 * Copies the photo grid, remark text, back arrow and title views into a CheckListActivity's fields
 * and clears them on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * CheckListActivity view binding class
 */
public class CheckListActivity$$ViewBinder<T extends CheckListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finds each of the four views by id and casts it to its field's type; ButterKnife throws when
     * one is missing.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.ry_potho, "field 'mRyPotho'");
        target.mRyPotho = finder.castView(view, R.id.ry_potho, "field 'mRyPotho'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
        target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
        target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    }

    /**
     * Nulls all four bound fields so the activity no longer refers to its views.
     */
    @Override
    public void unbind(T target) {
        target.mRyPotho = null;
        target.mEtRemark = null;
        target.mIvLeft = null;
        target.mTvCenter = null;
    }
}
