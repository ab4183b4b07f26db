/*
 * Copies the title bar's left, right and center views and the group list view into a
 * ChangeGroupActivity's fields, and clears them again on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * ChangeGroupActivity view binding class
 */
public class ChangeGroupActivity$$ViewBinder<T extends ChangeGroupActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up the eight views by id in the order the title bar lays them out, left image and
     * text, left frame, right image and text, right frame, center title, then the list; each is
     * cast to its field's type, and ButterKnife throws when a required view is missing.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
        target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
        target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
        view = finder.findRequiredView(source, R.id.frame_left, "field 'mFrameLeft'");
        target.mFrameLeft = finder.castView(view, R.id.frame_left, "field 'mFrameLeft'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.frame_right, "field 'mFrameRight'");
        target.mFrameRight = finder.castView(view, R.id.frame_right, "field 'mFrameRight'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
        target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
        view = finder.findRequiredView(source, R.id.lv_feature, "field 'mLvFeature'");
        target.mLvFeature = finder.castView(view, R.id.lv_feature, "field 'mLvFeature'");
    }

    /**
     * Sets all eight bound fields back to null so the activity keeps no references to its views
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvLeft = null;
        target.mFrameLeft = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mFrameRight = null;
        target.mTvCenter = null;
        target.mLvFeature = null;
    }
}
