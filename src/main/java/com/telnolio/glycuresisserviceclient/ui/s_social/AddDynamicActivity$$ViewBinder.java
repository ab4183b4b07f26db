/*
 * Connects AddDynamicActivity's twelve view fields to the views of the inflated layout, and later
 * lets them go. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind must run before the activity touches any of these fields.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.ConversationEditText;
import com.telnolio.glycuresisserviceclient.custom.GridViewInScrollView;

public class AddDynamicActivity$$ViewBinder<T extends AddDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each result is cast and stored before the next id
    // overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error, so a layout without iv_left stops binding here.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_dynamic, "field 'etDynamic'");
    target.etDynamic = finder.castView(view, R.id.et_dynamic, "field 'etDynamic'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tv_text_count, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.photo_grid_view, "field 'photoGridView'");
    target.photoGridView = finder.castView(view, R.id.photo_grid_view, "field 'photoGridView'");
    // Field names do not always follow the id: layout_remind_see is stored in remindSee and
    // layout_select_conversation in selectConversation.
    view = finder.findRequiredView(source, R.id.layout_remind_see, "field 'remindSee'");
    target.remindSee = finder.castView(view, R.id.layout_remind_see, "field 'remindSee'");
    view = finder.findRequiredView(source, R.id.tv_conversation, "field 'tvConversation'");
    target.tvConversation = finder.castView(view, R.id.tv_conversation, "field 'tvConversation'");
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layoutPosition'");
    target.layoutPosition = finder.castView(view, R.id.layout_position, "field 'layoutPosition'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.layout_select_conversation, "field 'selectConversation'");
    target.selectConversation = finder.castView(view, R.id.layout_select_conversation, "field 'selectConversation'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; a field added to bind needs a matching null here.
    target.ivLeft = null;
    target.tvRight = null;
    target.tvCenter = null;
    target.etDynamic = null;
    target.tvTextCount = null;
    target.photoGridView = null;
    target.remindSee = null;
    target.tvConversation = null;
    target.layoutPosition = null;
    target.tvPosition = null;
    target.ivPosition = null;
    target.selectConversation = null;
  }
}
