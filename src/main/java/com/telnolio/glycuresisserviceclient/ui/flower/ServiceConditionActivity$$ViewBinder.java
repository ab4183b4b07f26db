/*
 * Attaches the activity's three views by id and clears them again on unbind; the back image also
 * gets a click listener that calls back into the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ServiceConditionActivity$$ViewBinder<T extends ServiceConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent from the layout, so
    // every binding here is mandatory.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new ServiceConditionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_service_project, "field 'lvServiceProject'");
    target.lvServiceProject = finder.castView(view, R.id.lv_service_project, "field 'lvServiceProject'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references; the activity must not touch them after this.
    target.ivLeft = null;
    target.tvCenter = null;
    target.lvServiceProject = null;
  }
}
