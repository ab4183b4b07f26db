/*
 * Fills the service-order screen's ten view fields, including the top-bar pieces, the tab strip
 * and the pager, from its layout, and nulls them in unbind. Each view is found with
 * findRequiredView and, except one plain View, cast to its field's type with castView.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * View控件的绑定，黄油刀框架
 */
public class MyServiceActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.mine.MyServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a wrong view type throws during bind, and the quoted field name appears in
     * the message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
        target.mTvLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'"), R.id.tv_left, "field 'mTvLeft'");
        target.mFrameLeft = finder.castView((View) finder.findRequiredView(source, R.id.frame_left, "field 'mFrameLeft'"), R.id.frame_left, "field 'mFrameLeft'");
        target.mIvRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        target.mTvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mFrameRight = finder.castView((View) finder.findRequiredView(source, R.id.frame_right, "field 'mFrameRight'"), R.id.frame_right, "field 'mFrameRight'");
        target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        target.mTablayout = finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
        // castView is skipped here because the field is declared as a plain View, so no narrowing
        // is needed.
        target.mView = (View) finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
    }

    /**
     * The ten fields nulled here match the ten fields set in bind.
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
        target.mTablayout = null;
        target.mView = null;
        target.mVp = null;
    }
}
