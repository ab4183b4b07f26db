/*
 * Connects the nine views that SelectionPositionActivity uses for choosing a location. bind finds
 * each id in the source, casts the view to the field's declared type and stores it on the target,
 * and unbind nulls the same fields. The two checkboxes, the two clickable rows, the position text
 * and the two GPS state layouts all come from here, so the activity has to bind before it touches
 * any of them.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Every field is reached through T, so this binder serves SelectionPositionActivity and any
 * subclass of it.
 */
public class SelectionPositionActivity$$ViewBinder<T extends SelectionPositionActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and throws with the quoted field name when its id is missing, so a
    // layout that lacks any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // castView converts the view to the field's declared type, so a mismatch between the layout
    // and the field type fails here instead of on first use.
    view = finder.findRequiredView(source, R.id.layout_no_gps, "field 'layoutNoGps'");
    target.layoutNoGps = finder.castView(view, R.id.layout_no_gps, "field 'layoutNoGps'");
    view = finder.findRequiredView(source, R.id.layout_has_gps, "field 'layoutHasGps'");
    target.layoutHasGps = finder.castView(view, R.id.layout_has_gps, "field 'layoutHasGps'");
    view = finder.findRequiredView(source, R.id.cb_no_position, "field 'cbNoPosition'");
    target.cbNoPosition = finder.castView(view, R.id.cb_no_position, "field 'cbNoPosition'");
    view = finder.findRequiredView(source, R.id.cb_position, "field 'cbPosition'");
    target.cbPosition = finder.castView(view, R.id.cb_position, "field 'cbPosition'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layoutPosition'");
    target.layoutPosition = finder.castView(view, R.id.layout_position, "field 'layoutPosition'");
    view = finder.findRequiredView(source, R.id.layout_no_position, "field 'layoutNoPosition'");
    target.layoutNoPosition = finder.castView(view, R.id.layout_no_position, "field 'layoutNoPosition'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order as bind; after this the activity must not read any of
    // them.
    target.ivLeft = null;
    target.tvCenter = null;
    target.layoutNoGps = null;
    target.layoutHasGps = null;
    target.cbNoPosition = null;
    target.cbPosition = null;
    target.tvPosition = null;
    target.layoutPosition = null;
    target.layoutNoPosition = null;
  }
}
