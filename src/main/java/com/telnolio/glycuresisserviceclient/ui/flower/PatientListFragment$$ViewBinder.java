/*
 * Connects PatientListFragment's five widget fields to the views with matching ids inside a given
 * source, and releases them again. bind looks up each required view by id and casts it to the
 * field's declared type, so a missing id or a wrong widget type fails at bind time rather than
 * later. unbind sets every field back to null. The fragment reaches this pair through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class PatientListFragment$$ViewBinder<T extends PatientListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description is only used to name the field in the error raised when the id cannot
   * be found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_high, "field 'mTvHigh'");
    target.mTvHigh = finder.castView(view, R.id.tv_high, "field 'mTvHigh'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'mTvLow'");
    target.mTvLow = finder.castView(view, R.id.tv_low, "field 'mTvLow'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'mTvTeam'");
    target.mTvTeam = finder.castView(view, R.id.tv_team, "field 'mTvTeam'");
    view = finder.findRequiredView(source, R.id.expandablelistview, "field 'mExpandablelistview'");
    target.mExpandablelistview = finder.castView(view, R.id.expandablelistview, "field 'mExpandablelistview'");
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'");
    target.mUnreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'mUnreadMsgNumber'");
  }

  /**
   * Clearing the fields lets the fragment drop its references to a destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.mTvHigh = null;
    target.mTvLow = null;
    target.mTvTeam = null;
    target.mExpandablelistview = null;
    target.mUnreadMsgNumber = null;
  }
}
