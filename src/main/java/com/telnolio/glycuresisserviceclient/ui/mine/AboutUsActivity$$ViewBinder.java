/*
 * Wires AboutUsActivity's view fields to views found by id in the source. It also attaches click
 * listeners to the back icon and the two rows, and unbind clears those fields again.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single lookup feeds both the field and the click listener, so the two always refer to
        // the same view. The description string only labels the error raised when the id is absent
        // from the layout.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view.setOnClickListener(new AboutUsClickListener(this,target));
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.tvVersion = finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.linear_company_describe, "field 'linearCompanyDescribe' and method 'onViewClicked'");
        target.linearCompanyDescribe = finder.castView(view, R.id.linear_company_describe, "field 'linearCompanyDescribe'");
        view.setOnClickListener(new AboutUsClickOne(this,target));
        view = finder.findRequiredView(source, R.id.linear_service_protocol, "field 'linearServiceProtocol' and method 'onViewClicked'");
        target.linearServiceProtocol = finder.castView(view, R.id.linear_service_protocol, "field 'linearServiceProtocol'");
        view.setOnClickListener(new AboutUsClickTwo(this,target));
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the views; any use of these fields after unbind would
        // throw a NullPointerException.
        target.ivLeft = null;
        target.tvCenter = null;
        target.tvVersion = null;
        target.linearCompanyDescribe = null;
        target.linearServiceProtocol = null;
    }
}
