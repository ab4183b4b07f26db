/*
 * Wires SFeedBackActivity's views to its fields. bind finds each id in the source, casts it to the
 * field's type and stores it on the target, and gives three of them (iv_left, tv_right,
 * btn_submit) click listeners built from this binder and the target, matching the activity's
 * @OnClick list. unbind nulls the twelve fields again. tvItemRight is not among them; the activity
 * looks it up itself inside relative_topbar.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SFeedBackActivity$$ViewBinder<T extends SFeedBackActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a missing id, or a view of a different class than its field,
     * throws with the quoted field description during binding instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view.setOnClickListener(new FeedbackFirstClickListener(this, target));
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.frameLeft = finder.castView(finder.findRequiredView(source, R.id.frame_left, "field 'frameLeft'"), R.id.frame_left, "field 'frameLeft'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new FeedbackSecondClickListener(this, target));
        target.frameRight = finder.castView(finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'"), R.id.frame_right, "field 'frameRight'");
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.etFeedback = finder.castView(finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'");
        target.tvTextCount = finder.castView(finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'"), R.id.tv_text_count, "field 'tvTextCount'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new FeedbackThirdClickListener(this, target));
        target.prompting = finder.castView(finder.findRequiredView(source, R.id.prompting, "field 'prompting'"), R.id.prompting, "field 'prompting'");
        // relative_topbar must be bound because initViews searches inside it for tv_item_right
        // right after bind returns.
        target.relative_topbar = finder.castView(finder.findRequiredView(source, R.id.relative_topbar, "field 'relative_topbar'"), R.id.relative_topbar, "field 'relative_topbar'");
    }

    /**
     * Clears only the field references; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeft = null;
        target.frameLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameRight = null;
        target.tvCenter = null;
        target.etFeedback = null;
        target.tvTextCount = null;
        target.btnSubmit = null;
        target.prompting = null;
        target.relative_topbar = null;
    }
}
