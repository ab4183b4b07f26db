/*
 * ButterKnife binder for the system message list screen. bind finds each required view in the
 * source, casts it into the activity's field, and attaches a separate click listener to the back
 * icon and to the delete icon. unbind clears the same six fields.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SystemMessageListActivity$$ViewBinder<T extends SystemMessageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, and findRequiredView puts it
        // into the error it raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The listener goes on the same view just found, so each icon gets its own listener tied
        // to this target.
        view.setOnClickListener(new SystemMessageBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view.setOnClickListener(new SystemMessageDeleteClickListener(this, target));
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.linearEmpty = finder.castView(finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'"), R.id.linear_empty, "field 'linearEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.ivRight = null;
        target.tvCenter = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
        target.linearEmpty = null;
    }
}
