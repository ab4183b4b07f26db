/*
 * Wires PersonInfomationActivity's views to its fields. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target; unbind
 * clears the same fields. Four of the views (iv_left, iv_icon, linear_icon, lieanr_describtion)
 * also get a click listener built from this binder and the target, and these are the same ids as
 * the activity's @OnClick list. Every lookup is required, so bind can only succeed once the layout
 * holding all these ids is in place.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class PersonInfomationActivity$$ViewBinder<T extends PersonInfomationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, naming the quoted description, when an id is absent from the
     * source, and castView throws the same way when the view's class does not match the field. A
     * layout change that removes or retypes any of these ids therefore fails during binding
     * instead of leaving a null field to fail later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused only for views that need both a field and a listener, so the one found view is
        // stored and given its listener without a second lookup.
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // Only the views in the activity's @OnClick list get a listener here; the seven profile
        // rows get theirs from the activity itself in setClickListeners.
        view.setOnClickListener(new PersonInfoClickListener(this, target));
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.frameLeft = finder.castView(finder.findRequiredView(source, R.id.frame_left, "field 'frameLeft'"), R.id.frame_left, "field 'frameLeft'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.frameRight = finder.castView(finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'"), R.id.frame_right, "field 'frameRight'");
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view.setOnClickListener(new PersonInfoClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.linear_icon, "field 'linearIcon' and method 'onViewClicked'");
        target.linearIcon = finder.castView(view, R.id.linear_icon, "field 'linearIcon'");
        view.setOnClickListener(new PersonInfoClickListener3(this, target));
        target.tvTrueName = finder.castView(finder.findRequiredView(source, R.id.tv_true_name, "field 'tvTrueName'"), R.id.tv_true_name, "field 'tvTrueName'");
        target.tvExpertClassfiy = finder.castView(finder.findRequiredView(source, R.id.tv_expert_classfiy, "field 'tvExpertClassfiy'"), R.id.tv_expert_classfiy, "field 'tvExpertClassfiy'");
        target.tvPerfectionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_perfection_title, "field 'tvPerfectionTitle'"), R.id.tv_perfection_title, "field 'tvPerfectionTitle'");
        target.tvFromCompany = finder.castView(finder.findRequiredView(source, R.id.tv_from_company, "field 'tvFromCompany'"), R.id.tv_from_company, "field 'tvFromCompany'");
        target.tvFromArea = finder.castView(finder.findRequiredView(source, R.id.tv_from_area, "field 'tvFromArea'"), R.id.tv_from_area, "field 'tvFromArea'");
        // castView returns whatever type the target field declares. The activity declares
        // tvDescription as an ImageView, so the layout's tv_description must be one.
        target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.lieanr_describtion, "field 'lieanrDescribtion' and method 'onViewClicked'");
        target.lieanrDescribtion = finder.castView(view, R.id.lieanr_describtion, "field 'lieanrDescribtion'");
        view.setOnClickListener(new PersonInfoClickListener4(this, target));
        target.mLayoutName = finder.castView(finder.findRequiredView(source, R.id.layout_name, "field 'mLayoutName'"), R.id.layout_name, "field 'mLayoutName'");
        target.mLayoutClass = finder.castView(finder.findRequiredView(source, R.id.layout_class, "field 'mLayoutClass'"), R.id.layout_class, "field 'mLayoutClass'");
        target.mLayoutPosition = finder.castView(finder.findRequiredView(source, R.id.layout_position, "field 'mLayoutPosition'"), R.id.layout_position, "field 'mLayoutPosition'");
        target.mLayoutUnit = finder.castView(finder.findRequiredView(source, R.id.layout_unit, "field 'mLayoutUnit'"), R.id.layout_unit, "field 'mLayoutUnit'");
        target.mLayoutCity = finder.castView(finder.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity'"), R.id.layout_city, "field 'mLayoutCity'");
        target.mTvTrueSex = finder.castView(finder.findRequiredView(source, R.id.tv_true_sex, "field 'mTvTrueSex'"), R.id.tv_true_sex, "field 'mTvTrueSex'");
        target.mLayoutSex = finder.castView(finder.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex'"), R.id.layout_sex, "field 'mLayoutSex'");
        target.mTvBrief = finder.castView(finder.findRequiredView(source, R.id.tv_brief, "field 'mTvBrief'"), R.id.tv_brief, "field 'mTvBrief'");
    }

    /**
     * Sets every field assigned in bind back to null, 24 in all, so the target stops holding the
     * views; any later access to those fields in the activity throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeft = null;
        target.frameLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameRight = null;
        target.tvCenter = null;
        target.ivIcon = null;
        target.linearIcon = null;
        target.tvTrueName = null;
        target.tvExpertClassfiy = null;
        target.tvPerfectionTitle = null;
        target.tvFromCompany = null;
        target.tvFromArea = null;
        target.tvDescription = null;
        target.lieanrDescribtion = null;
        target.mLayoutName = null;
        target.mLayoutClass = null;
        target.mLayoutPosition = null;
        target.mLayoutUnit = null;
        target.mLayoutCity = null;
        target.mTvTrueSex = null;
        target.mLayoutSex = null;
        target.mTvBrief = null;
    }
}
