/*
 * Fills DescribtionActivity's five view fields from the source by id and puts click listeners on
 * the back icon and the submit button. Unbind sets the fields back to null.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class DescribtionActivity$$ViewBinder<T extends DescribtionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon and submit button are each looked up once, and the same view gets both the
        // field and its listener. The text box and the counter label get no listener here.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view.setOnClickListener(new DescribtionClickOne(this,target));
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.etFeedback = finder.castView((View) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'");
        target.tvTextCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'"), R.id.tv_text_count, "field 'tvTextCount'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DescribtionClickTwo(this,target));
    }

    @Override
    public void unbind(T target) {
        // After this every field is null, so the activity must not touch its views any more.
        target.ivLeft = null;
        target.tvCenter = null;
        target.etFeedback = null;
        target.tvTextCount = null;
        target.btnSubmit = null;
    }
}
