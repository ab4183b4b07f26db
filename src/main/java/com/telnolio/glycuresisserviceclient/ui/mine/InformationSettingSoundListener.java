/*
 * Saves the sound-notification switch for the current user, keyed by the worker's phone, and gives
 * EaseUI a new ChatSettingsProvider combining this value with the vibrate switch.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.hyphenate.easeui.EaseUI;
import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.ChatSettingsProvider;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

class InformationSettingSoundListener implements SwitchButton.OnCheckedChangeListener {
  final InformationSettingActivity activity;

  InformationSettingSoundListener(InformationSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * The vibrate value is read from the other switch on each change, so both settings stay paired
   * in the provider.
   */
  @Override
  public void onCheckedChanged(SwitchButton view, boolean isChecked) {
    //保存状态
    SharedPrefsUtil.putBoolean("SKEY_NOTIFY_SOUND" + Worker.getInstance().getPhone(), isChecked);
    //声音震动设置
    EaseUI.getInstance().setSettingsProvider(new ChatSettingsProvider(isChecked, activity.mSwitchVibrate.isChecked()));
  }
}
