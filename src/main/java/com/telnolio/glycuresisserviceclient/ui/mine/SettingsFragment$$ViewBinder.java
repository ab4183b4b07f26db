/*
 * ButterKnife binder for SettingsFragment. bind looks up six required views in source, which is
 * the inflated fragment view, and casts each one into the matching field of target; unbind nulls
 * the same six fields. No click listeners are installed here, so SettingsFragment sets its own in
 * initViews. A missing id or a wrong view type makes bind fail, with the quoted field description
 * in the error.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.R;

public class SettingsFragment$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.mine.SettingsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.ivItemRightArror = finder.castView(finder.findRequiredView(source, R.id.iv_item_right_arror, "field 'ivItemRightArror'"), R.id.iv_item_right_arror, "field 'ivItemRightArror'");
        target.ivIconWoker = finder.castView(finder.findRequiredView(source, R.id.iv_icon_woker, "field 'ivIconWoker'"), R.id.iv_icon_woker, "field 'ivIconWoker'");
        target.tvWokerName = finder.castView(finder.findRequiredView(source, R.id.tv_woker_name, "field 'tvWokerName'"), R.id.tv_woker_name, "field 'tvWokerName'");
        target.tvWokerTitle = finder.castView(finder.findRequiredView(source, R.id.tv_woker_title, "field 'tvWokerTitle'"), R.id.tv_woker_title, "field 'tvWokerTitle'");
        target.linearIcon = finder.castView(finder.findRequiredView(source, R.id.linear_icon, "field 'linearIcon'"), R.id.linear_icon, "field 'linearIcon'");
        target.mLayoutMyServer = finder.castView(finder.findRequiredView(source, R.id.layout_my_server, "field 'mLayoutMyServer'"), R.id.layout_my_server, "field 'mLayoutMyServer'");
    }

    /**
     * Reached through ButterKnife.unbind in onDestroyView, so the fields stay null until the next
     * onCreateView binds them again.
     */
    @Override
    public void unbind(T target) {
        target.ivItemRightArror = null;
        target.ivIconWoker = null;
        target.tvWokerName = null;
        target.tvWokerTitle = null;
        target.linearIcon = null;
        target.mLayoutMyServer = null;
    }
}
