/*
 * ButterKnife binder for TopicNoneActivity. bind looks up the editor and back image views by id in
 * the source and assigns them to the target's fields, failing with the given field description if
 * a view is missing; unbind clears both fields.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class TopicNoneActivity$$ViewBinder<T extends TopicNoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_editor, "field 'mIvEditor'");
    target.mIvEditor = finder.castView(view, R.id.iv_editor, "field 'mIvEditor'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    target.mIvEditor = null;
    target.iv_back = null;
  }
}
