/*
 * Looks up the group management screen's left icon, right and center title texts, group list and
 * add-group row in the source view, and nulls all five fields on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class GroupManageActivity$$ViewBinder<T extends GroupManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the quoted field,
    // and castView converts the view to its field type, such as DragListView for mLvGroup.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    view = finder.findRequiredView(source, R.id.lv_group, "field 'mLvGroup'");
    target.mLvGroup = finder.castView(view, R.id.lv_group, "field 'mLvGroup'");
    view = finder.findRequiredView(source, R.id.ll_add_group, "field 'mLlAddGroup'");
    target.mLlAddGroup = finder.castView(view, R.id.ll_add_group, "field 'mLlAddGroup'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are cleared, the activity must not touch the views.
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mTvCenter = null;
    target.mLvGroup = null;
    target.mLlAddGroup = null;
  }
}
