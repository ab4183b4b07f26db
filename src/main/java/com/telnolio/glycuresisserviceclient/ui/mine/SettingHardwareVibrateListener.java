/*
 * Saves the vibrate-notification switch for the current user, under the same preference key the
 * information-settings screen uses, and gives EaseUI a new ChatSettingsProvider combining it with
 * swSound.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.widget.CompoundButton;

import com.hyphenate.easeui.EaseUI;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.ChatSettingsProvider;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

class SettingHardwareVibrateListener implements CompoundButton.OnCheckedChangeListener {
    final SettingHardwareActivity activity;

    SettingHardwareVibrateListener(SettingHardwareActivity activity) {
        this.activity = activity;
    }

    /**
     * The sound value is read from swSound on each change, so the provider always carries both
     * current settings.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //保存状态
        SharedPrefsUtil.putBoolean("SKEY_NOTIFY_VIBERATE" + Worker.getInstance().getPhone(), isChecked);
        //声音震动设置
        EaseUI.getInstance().setSettingsProvider(new ChatSettingsProvider(activity.swSound.isChecked(), isChecked));
    }
}
