/*
 * Connects MyChatBackupActivity's back button, title, tab strip and pager. bind finds iv_left,
 * tv_center, tablayout and vp in the source, casts each into its target field and fails when any
 * is missing. unbind sets all four back to null. The field names differ from the ids, so each
 * description string names the field for error messages.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class MyChatBackupActivity$$ViewBinder<T extends MyChatBackupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
        target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        target.mTablayout = finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
    }

    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvCenter = null;
        target.mTablayout = null;
        target.mVp = null;
    }
}
