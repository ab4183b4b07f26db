/*
 * Looks up the seventeen views of the service detail layout by id, casts each one to the type of
 * the matching activity field and assigns it; unbind sets all of them back to null.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its description string if the id is missing, so the layout must
    // contain all of these views.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
    target.mTvCenter = finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
    // No click listener is registered here; the activity wires the back image itself in onCreate.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // castView converts the view to the field type the activity declares, so changing a field's
    // type in the activity changes the cast with it.
    view = finder.findRequiredView(source, R.id.service_type, "field 'service_type'");
    target.service_type = finder.castView(view, R.id.service_type, "field 'service_type'");
    view = finder.findRequiredView(source, R.id.program_name, "field 'program_name'");
    target.program_name = finder.castView(view, R.id.program_name, "field 'program_name'");
    view = finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
    target.begin_time = finder.castView(view, R.id.begin_time, "field 'begin_time'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.end_time = finder.castView(view, R.id.end_time, "field 'end_time'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
    target.order_price = finder.castView(view, R.id.order_price, "field 'order_price'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    // The rating rows are located here; the activity later finds a rating bar inside each of them
    // by a child id.
    view = finder.findRequiredView(source, R.id.integrated_evaluation, "field 'integrated_evaluation'");
    target.integrated_evaluation = finder.castView(view, R.id.integrated_evaluation, "field 'integrated_evaluation'");
    view = finder.findRequiredView(source, R.id.service_attitude, "field 'service_attitude'");
    target.service_attitude = finder.castView(view, R.id.service_attitude, "field 'service_attitude'");
    view = finder.findRequiredView(source, R.id.reply_speed, "field 'reply_speed'");
    target.reply_speed = finder.castView(view, R.id.reply_speed, "field 'reply_speed'");
    view = finder.findRequiredView(source, R.id.solve_problem, "field 'solve_problem'");
    target.solve_problem = finder.castView(view, R.id.solve_problem, "field 'solve_problem'");
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation'");
    target.tv_evaluation = finder.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'");
    view = finder.findRequiredView(source, R.id.no_evaluation, "field 'no_evaluation'");
    target.no_evaluation = finder.castView(view, R.id.no_evaluation, "field 'no_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_evaluation, "field 'll_evaluation'");
    target.ll_evaluation = finder.castView(view, R.id.ll_evaluation, "field 'll_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_have, "field 'll_have'");
    target.ll_have = finder.castView(view, R.id.ll_have, "field 'll_have'");
    // mView is a plain View field, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the views; the activity must not use them after unbind, and
    // any field added to bind needs a matching line here.
    target.mTvCenter = null;
    target.mIvLeft = null;
    target.service_type = null;
    target.program_name = null;
    target.begin_time = null;
    target.end_time = null;
    target.order_price = null;
    target.evaluation = null;
    target.integrated_evaluation = null;
    target.service_attitude = null;
    target.reply_speed = null;
    target.solve_problem = null;
    target.tv_evaluation = null;
    target.no_evaluation = null;
    target.ll_evaluation = null;
    target.ll_have = null;
    target.mView = null;
  }
}
