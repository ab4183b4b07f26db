/*
 * Copies the list, refresh layout and empty-state views into a CheckListFragment's fields and
 * clears those fields again on unbind.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * CheckListFragment view binding class
 */
public class CheckListFragment$$ViewBinder<T extends CheckListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each view by id and casts it to its field's type; ButterKnife throws when a
     * required view is absent.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.lv_glucose, "field 'mLvGlucose'");
        target.mLvGlucose = finder.castView(view, R.id.lv_glucose, "field 'mLvGlucose'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
        target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
    }

    /**
     * Nulls every bound field once ButterKnife.unbind runs from onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mLvGlucose = null;
        target.mRefreshLayout = null;
        target.mLinearEmpty = null;
    }
}
