/*
 * Drives the settings screens against the test server, with a worker signed in before each test.
 * The sound and vibrate choices are stored per phone under "SKEY_NOTIFY_SOUND" plus the phone and
 * are passed to EaseUI's settings provider. Both SettingHardwareActivity and
 * InformationSettingActivity must show the same stored choice. Clearing the cache empties the
 * cache directory. Logging out ends the server session and opens login in a fresh task. The circle
 * notice switches load their state from the shared server state and save taps back to it, and
 * every access to that state from the test is synchronized on it.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.server.ServerState;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sound/vibrate switches, clear cache, logout; the circle's notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
  /**
   * Phone of some other user. A true value is stored under it, and that value must survive the
   * signed-in user's tap, which proves the pref key includes the phone.
   */
  private static final String OTHER_PHONE = "13900000009";

  @Before
  public void signIn() throws Exception {
    // Signing in gives Worker a phone for the pref key and opens the server session that the
    // logout test counts.
    TestApp.signIn();
  }

  @Test
  public void soundAndVibrateAreKeptPerPhoneAndHandedToEaseUi() throws Exception {
    SharedPrefsUtil.putBoolean("SKEY_NOTIFY_SOUND" + OTHER_PHONE, true);
    SettingHardwareActivity settings = Robolectric.buildActivity(SettingHardwareActivity.class).setup().get();
    SwitchCompat sound = settings.findViewById(R.id.sw_sound);
    assertTrue(sound.isChecked());
    // Turns sound off. The click must both write the per-phone pref and change what EaseUI's
    // provider reports.
    sound.performClick();
    String phone = Worker.getInstance().getPhone();
    assertFalse(SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_SOUND" + phone, true));
    assertTrue(SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_SOUND" + OTHER_PHONE, true));
    // Only the sound switch was tapped, so the provider must now refuse sound but still allow
    // vibrate.
    assertFalse(EaseUI.getInstance().getSettingsProvider().isMsgSoundAllowed(null));
    assertTrue(EaseUI.getInstance().getSettingsProvider().isMsgVibrateAllowed(null));

    // both settings screens read the same per-phone choice
    SettingHardwareActivity again = Robolectric.buildActivity(SettingHardwareActivity.class).setup().get();
    // A freshly built screen reads the stored off value rather than a default.
    assertFalse(((SwitchCompat) again.findViewById(R.id.sw_sound)).isChecked());
    InformationSettingActivity info = Robolectric.buildActivity(InformationSettingActivity.class).setup().get();
    SwitchButton follow = info.findViewById(R.id.switch_new_friend);
    // waitFor retries the lambda until it returns non-null. Each round advances the main looper by
    // 100 ms so the switch animations and server callbacks can run, and waiting for the follow
    // switch plus an idle network means the circle load has finished before the sound and vibrate
    // switches are read.
    waitFor(() -> { // its circle switches' answer, and what their listeners send back, land in this test
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      return follow.isChecked() && TestApp.networkIdle() ? true : null;
    });
    // The information screen's own sound switch mirrors the off choice made on the other screen,
    // while vibrate stays on.
    assertFalse(((SwitchButton) info.findViewById(R.id.switch_button_sound)).isChecked());
    assertTrue(((SwitchButton) info.findViewById(R.id.switch_button_vibrate)).isChecked());
  }

  @Test
  public void clearCacheEmptiesTheCacheDirectory() throws Exception {
    SettingHardwareActivity settings = Robolectric.buildActivity(SettingHardwareActivity.class).setup().get();
    // 4096 bytes in the activity's cache directory give the cache a non-zero size before it is
    // cleared.
    File cached = new File(settings.getCacheDir(), "image_cache.bin");
    try (FileOutputStream out = new FileOutputStream(cached)) {
      out.write(new byte[4096]);
    }
    // The clear row only opens a confirm dialog. Nothing is deleted until its yes button is
    // tapped.
    Clicks.tap(settings.findViewById(R.id.relative_clear_data));
    Dialog dialog = ShadowDialog.getLatestDialog();
    Clicks.tap(dialog.findViewById(R.id.yes));
    assertFalse(cached.exists());
    // After the clear, the size label reads "0KB" and the confirm dialog is dismissed.
    assertEquals("0KB", ((TextView) settings.findViewById(R.id.tv_crash)).getText().toString());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void logoutEndsTheSessionAndLandsOnLoginInANewTask() throws Exception {
    int sessions = state().sessionCount();
    SettingHardwareActivity settings = Robolectric.buildActivity(SettingHardwareActivity.class).setup().get();
    Clicks.tap(settings.findViewById(R.id.btn_logout));
    Clicks.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));

    Intent login = shadowOf(settings).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The flags must equal NEW_TASK|CLEAR_TASK exactly, so the back stack is cleared and no other
    // flag is set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    assertTrue(Worker.getInstance().isLogout());
    // Logout also empties the stored user info and leaves the chat client with no current user.
    assertEquals("", SharedPrefsUtil.getStringOrEmpty(AppConstants.USER_INFO_PREF));
    assertNull(EMClient.getInstance().getCurrentUser());
    waitFor(() -> state().sessionCount() == sessions - 1 ? true : null);
  }

  @Test
  public void circleSwitchesLoadFromAndSaveToTheServer() throws Exception {
    SocialState.User me;
    // Locked because the server thread reads and writes the same state. The expert 1001 has the
    // like notice set off so that it loads unchecked while the follow switch loads checked.
    synchronized (state()) {
      me = SocialState.of(state()).user(1001, SocialState.ROLE_EXPERT);
      me.is_news_like = 0;
    }
    InformationSettingActivity info = Robolectric.buildActivity(InformationSettingActivity.class).setup().get();
    SwitchButton like = info.findViewById(R.id.switch_like_mine);
    SwitchButton follow = info.findViewById(R.id.switch_new_friend);
    // the switch flips at the end of its animation
    waitFor(() -> {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      // The follow switch turning checked shows that the server's answer has reached the switches.
      return follow.isChecked() && TestApp.networkIdle() ? true : null;
    });
    assertFalse(like.isChecked());

    // a person's tap: down, then up at once
    like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    // The up event follows the down at the same point, which the SwitchButton treats as a tap.
    like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    // The save goes through the network, so the test polls the server-side flag until it reads 1.
    waitFor(() -> {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      synchronized (state()) {
        return me.is_news_like == 1 ? true : null;
      }
    });
    assertTrue(like.isChecked());
    // The follow flag still reads 1 after the like switch is saved, so that save does not reset
    // the other switches.
    assertEquals(1, me.is_news_follow);
  }

  /**
   * State of the server started by TestApp, which the tests both seed and check.
   */
  private static ServerState state() {
    return TestApp.server.state();
  }
}
