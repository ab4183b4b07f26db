/*
 * Attaches the activity's ten view fields to views found in the given source, and later clears
 * them. bind looks up each view by its resource id with findRequiredView and then casts it to the
 * field's declared type. ButterKnife fails with an error that quotes the field description if a
 * view is missing. unbind sets the same ten fields to null, so the fields hold views only between
 * a bind call and the matching unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

public class NewFriendSetActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.s_social.NewFriendSetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The same local view variable is reused for each lookup and is overwritten just before every
   * cast.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text such as "field 'mIvLeft'" appears only in the error message, to name the
    // field whose lookup or cast failed.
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
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'mTvUnread'");
    target.mTvUnread = finder.castView(view, R.id.tv_unread, "field 'mTvUnread'");
    view = finder.findRequiredView(source, R.id.iv_unread, "field 'mIvUnread'");
    target.mIvUnread = finder.castView(view, R.id.iv_unread, "field 'mIvUnread'");
    view = finder.findRequiredView(source, R.id.frame_right, "field 'mFrameRight'");
    target.mFrameRight = finder.castView(view, R.id.frame_right, "field 'mFrameRight'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    // A layout that lacks this switch or gives it another widget type fails here, not later when
    // the activity adds its listener.
    view = finder.findRequiredView(source, R.id.switch_button_sound, "field 'mSwitchButtonSound'");
    target.mSwitchButtonSound = finder.castView(view, R.id.switch_button_sound, "field 'mSwitchButtonSound'");
  }

  /**
   * After this runs, the activity code that reads these fields would see null, so it must not
   * touch them after unbind.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mFrameLeft = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvUnread = null;
    target.mIvUnread = null;
    target.mFrameRight = null;
    target.mTvCenter = null;
    target.mSwitchButtonSound = null;
  }
}
