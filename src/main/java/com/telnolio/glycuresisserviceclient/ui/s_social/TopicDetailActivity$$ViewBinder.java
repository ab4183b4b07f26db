/*
 * Attaches the nine views of TopicDetailActivity's screen to its fields. bind looks up each id in
 * the source view, casts the view to the field's declared type and assigns it, and unbind sets
 * each of those fields back to null. The list, the two header layouts with their back, cancel and
 * refresh icons, the title text and the progress bar all arrive through here, so the activity
 * reads them only after binding.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required and throws with the quoted field name when its id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.hzlv, "field 'mHzlv'");
    target.mHzlv = finder.castView(view, R.id.hzlv, "field 'mHzlv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.rl_head_im, "field 'mRlHeadIm'");
    target.mRlHeadIm = finder.castView(view, R.id.rl_head_im, "field 'mRlHeadIm'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel'");
    target.mIvCancel = finder.castView(view, R.id.iv_cancel, "field 'mIvCancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_refresh_visible, "field 'mIvRefreshVisible'");
    target.mIvRefreshVisible = finder.castView(view, R.id.iv_refresh_visible, "field 'mIvRefreshVisible'");
    // mRlHead must be bound here because initHeader measures it right after binding.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.pb_refresh, "field 'mPbRefresh'");
    target.mPbRefresh = finder.castView(view, R.id.pb_refresh, "field 'mPbRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so that the target no longer refers to the views.
    target.mHzlv = null;
    target.mIvLeft = null;
    target.mIvRefresh = null;
    target.mRlHeadIm = null;
    target.mIvCancel = null;
    target.mTvTitle = null;
    target.mIvRefreshVisible = null;
    target.mRlHead = null;
    target.mPbRefresh = null;
  }
}
