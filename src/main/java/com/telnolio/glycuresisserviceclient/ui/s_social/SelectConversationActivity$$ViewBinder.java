/*
 * Binds SelectConversationActivity's list, back icon and title views by id, casting each to its
 * field type. unbind nulls the same three fields. Every lookup is required, so the layout set
 * before binding must contain all three ids.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SelectConversationActivity$$ViewBinder<T extends SelectConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_select_conversation, "field 'lvSelectConversation'");
    target.lvSelectConversation = finder.castView(view, R.id.lv_select_conversation, "field 'lvSelectConversation'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.lvSelectConversation = null;
    target.ivLeft = null;
    target.tvCenter = null;
  }
}
