/*
 * ButterKnife binder for SettingHardwareActivity. bind looks up each required view by id in source
 * and casts it into the matching field of target. For five of those views it also installs a
 * debounced click listener that calls target.onViewClicked. unbind sets the same fifteen fields
 * back to null. bind has to run after the layout is in place, because findRequiredView fails when
 * an id is absent.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telnolio.glycuresisserviceclient.R;

public class SettingHardwareActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.mine.SettingHardwareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for every view that also needs a click listener, so each
        // setOnClickListener call applies to the view looked up just before it.
        View view;
        // The description string is used only to build the error message when the id cannot be
        // found in source.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks the found view against the field's type and reports a mismatch using the
        // given description.
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The anonymous listener captures target, so clicks still reach the same activity instance
        // after unbind has nulled its fields.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View v
                ) {
                    target.onViewClicked(v);
                }
            });
        // Views without a click handler are looked up and cast in a single expression, without
        // going through the shared view variable.
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.frameLeft = finder.castView(finder.findRequiredView(source, R.id.frame_left, "field 'frameLeft'"), R.id.frame_left, "field 'frameLeft'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.frameRight = finder.castView(finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'"), R.id.frame_right, "field 'frameRight'");
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.swSound = finder.castView(finder.findRequiredView(source, R.id.sw_sound, "field 'swSound'"), R.id.sw_sound, "field 'swSound'");
        target.swVibrate = finder.castView(finder.findRequiredView(source, R.id.sw_vibrate, "field 'swVibrate'"), R.id.sw_vibrate, "field 'swVibrate'");
        // The logout button is assigned to view before its listener is set; moving this lookup
        // would attach the listener to a different view.
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View v
                ) {
                    target.onViewClicked(v);
                }
            });
        // The root layout is bound as well, so the layout has to give its root this id or bind
        // fails.
        target.activitySettingHardware = finder.castView(finder.findRequiredView(source, R.id.activity_setting_hardware, "field 'activitySettingHardware'"), R.id.activity_setting_hardware, "field 'activitySettingHardware'");
        // The rows for updating the password, online information and clearing data each follow the
        // same steps: look up, cast, then attach a listener that calls onViewClicked.
        view = finder.findRequiredView(source, R.id.relative_update_psw, "field 'mRelativeUpdatePsw' and method 'onViewClicked'");
        target.mRelativeUpdatePsw = finder.castView(view, R.id.relative_update_psw, "field 'mRelativeUpdatePsw'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View v
                ) {
                    target.onViewClicked(v);
                }
            });
        view = finder.findRequiredView(source, R.id.relative_online_information, "field 'mRelativeOnlineInformation' and method 'onViewClicked'");
        target.mRelativeOnlineInformation = finder.castView(view, R.id.relative_online_information, "field 'mRelativeOnlineInformation'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View v
                ) {
                    target.onViewClicked(v);
                }
            });
        // mTvCrash has no listener; SettingHardwareActivity writes the cache size into it in
        // onStart.
        target.mTvCrash = finder.castView(finder.findRequiredView(source, R.id.tv_crash, "field 'mTvCrash'"), R.id.tv_crash, "field 'mTvCrash'");
        view = finder.findRequiredView(source, R.id.relative_clear_data, "field 'mRelativeClearData' and method 'onViewClicked'");
        target.mRelativeClearData = finder.castView(view, R.id.relative_clear_data, "field 'mRelativeClearData'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View v
                ) {
                    target.onViewClicked(v);
                }
            });
    }

    /**
     * unbind clears only the fields. The listeners installed in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeft = null;
        target.frameLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameRight = null;
        target.tvCenter = null;
        target.swSound = null;
        target.swVibrate = null;
        target.btnLogout = null;
        target.activitySettingHardware = null;
        target.mRelativeUpdatePsw = null;
        target.mRelativeOnlineInformation = null;
        target.mTvCrash = null;
        target.mRelativeClearData = null;
    }
}
