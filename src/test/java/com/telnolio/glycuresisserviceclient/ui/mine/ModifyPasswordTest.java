/*
 * Robolectric tests of the change-password screen, run against ServerTest's server. submit opens a
 * new screen; fill types the three fields and taps confirm, so one screen can be tried with
 * several inputs in a row, and each check compares the latest toast. A change counts as accepted
 * when the screen finishes. It counts as refused when the screen stays open and TestApp.signIn
 * still works with the seeded password.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change password; the rules refuse bad input before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void newPasswordThenWorksAtLoginAndTheOldOneNot() throws Exception {
    // The arguments are the old password, the new one and its repeat; the screen finishes once the
    // server accepts the change.
    ModifyActivity modify = submit("123456", "tang2026", "tang2026");
    waitFor(() -> modify.isFinishing() ? true : null);
    assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

    TestApp.signOut();
    LoginActivity old = login("123456");
    // Polls until the error toast appears and returns its text, so the assertion passes only once
    // that toast has been shown.
    assertEquals("账号或密码错误", waitFor(() -> ShadowToast.getTextOfLatestToast().equals("账号或密码错误") ? "账号或密码错误" : null));
    // A refused login starts no activity.
    assertNull(shadowOf(old).getNextStartedActivity());
    LoginActivity fresh = login("tang2026");
    Intent main = waitFor(() -> shadowOf(fresh).getNextStartedActivity());
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    // and back, so the other tests sign in with the seeded password
    ModifyActivity back = submit("tang2026", "123456", "123456");
    waitFor(() -> back.isFinishing() ? true : null);
  }

  @Test
  public void mismatchesAreRefusedAsTheScreenSays() throws Exception {
    ModifyActivity modify = submit("", "abc1234", "abc1234");
    assertEquals(modify.getString(R.string.please_input_original_pwd), ShadowToast.getTextOfLatestToast());
    // Each check reuses the same screen. A 5-character password is too short, and differing
    // repeats, a space inside the password, and a new password equal to the old one each get their
    // own message.
    check(modify, "123456", "abc12", "abc12", R.string.psw_length);
    check(modify, "123456", "abc1234", "abc1243", R.string.no_psw_again);
    check(modify, "123456", "abc 1234", "abc 1234", R.string.no_psw);
    check(modify, "123456", "123456", "123456", R.string.no_same);
    // Waits out any request before asserting that the screen is still open.
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertFalse(modify.isFinishing());
    // the seeded password still signs in: nothing was sent
    TestApp.signIn();
  }

  @Test
  public void aWrongOldPasswordChangesNothing() throws Exception {
    // The old password does not match, so the server refuses the change and the screen stays open.
    ModifyActivity modify = submit("654321", "abc1234", "abc1234");
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertFalse(modify.isFinishing());
    TestApp.signIn();
  }

  /**
   * Types the inputs, taps confirm, and expects the latest toast to be the given string resource.
   */
  private static void check(ModifyActivity modify, String old, String fresh, String again, int message) {
    fill(modify, old, fresh, again);
    assertEquals(modify.getString(message), ShadowToast.getTextOfLatestToast());
  }

  private static ModifyActivity submit(String old, String fresh, String again) {
    ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class).setup().get();
    fill(modify, old, fresh, again);
    return modify;
  }

  private static void fill(ModifyActivity modify, String old, String fresh, String again) {
    ((EditText) modify.findViewById(R.id.et_original_pwd)).setText(old);
    ((EditText) modify.findViewById(R.id.et_new_pwd)).setText(fresh);
    ((EditText) modify.findViewById(R.id.et_new_pwd_again)).setText(again);
    // Clicks.tap resets the click debounce, so repeated confirms on one screen all register.
    Clicks.tap(modify.findViewById(R.id.btn_confirm));
  }

  /**
   * Signs in through the login screen with TestApp.PHONE and the given password, then runs what
   * the tap posted. Callers afterwards wait on the toast or on the started activity.
   */
  private static LoginActivity login(String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_phone)).setText(TestApp.PHONE);
    ((EditText) login.findViewById(R.id.et_password)).setText(password);
    Clicks.tap(login.findViewById(R.id.btn_login));
    TestApp.idle();
    return login;
  }
}
