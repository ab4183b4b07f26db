/*
 * Fills the feedback list screen's four view fields from its layout and nulls them again in
 * unbind. Each view is found with findRequiredView and cast to its field's type with castView.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;

/**
 * View 控件的绑定，黄油刀框架
 */
public class MyFeedbackActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.mine.MyFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
        target.mTvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        // The list is taken from the id recyclerview_attention, which matches the
        // activity_attention layout the screen inflates.
        target.mEasyRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_attention, "field 'mEasyRecyclerView'"), R.id.recyclerview_attention, "field 'mEasyRecyclerView'");
    }

    /**
     * This nulls the same four fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mTvCenter = null;
        target.mEasyRecyclerView = null;
    }
}
