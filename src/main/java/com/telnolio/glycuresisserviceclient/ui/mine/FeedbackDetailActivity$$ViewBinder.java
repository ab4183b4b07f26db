/*
 * Assigns FeedbackDetailActivity's seven view fields by id from the source and clears them in
 * unbind. They are text labels for the feedback and the reply with their times, plus the title,
 * the back icon and the reply row.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // No click listener is set here. The activity attaches its own to the back icon after
        // binding, so binding must come first or that call hits a null field.
        target.mFeedBackTime = finder.castView((View) finder.findRequiredView(source, R.id.feed_back_time, "field 'mFeedBackTime'"), R.id.feed_back_time, "field 'mFeedBackTime'");
        target.mFeedBack = finder.castView((View) finder.findRequiredView(source, R.id.feed_back, "field 'mFeedBack'"), R.id.feed_back, "field 'mFeedBack'");
        target.mRevertTime = finder.castView((View) finder.findRequiredView(source, R.id.revert_time, "field 'mRevertTime'"), R.id.revert_time, "field 'mRevertTime'");
        target.mRevert = finder.castView((View) finder.findRequiredView(source, R.id.revert, "field 'mRevert'"), R.id.revert, "field 'mRevert'");
        target.mTvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
        target.iv_left = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
        target.ll_revert = finder.castView((View) finder.findRequiredView(source, R.id.ll_revert, "field 'll_revert'"), R.id.ll_revert, "field 'll_revert'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views go; the activity must not use them after unbind.
        target.mFeedBackTime = null;
        target.mFeedBack = null;
        target.mRevertTime = null;
        target.mRevert = null;
        target.mTvCenter = null;
        target.iv_left = null;
        target.ll_revert = null;
    }
}
