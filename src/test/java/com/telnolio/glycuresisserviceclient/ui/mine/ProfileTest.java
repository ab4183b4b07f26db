/*
 * Robolectric tests of the profile and intro screens, run against ServerTest's server. The profile
 * reads the expert's details from the server, and its unit row opens a dialog whose confirm dials
 * the customer service hotline. When the rationale flag is set, the screen first asks for
 * CALL_PHONE; the tests grant permissions through Robolectric's shadows and feed the result back
 * by hand. The intro screen only shows the brief and refuses edits.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.Worker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile (from /expert/getInfo) with its call-customer-service dialog, and the intro screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {
  /**
   * The seeded brief introduction, which both the profile and the intro screen must show.
   */
  private static final String BRIEF = "从事内分泌与糖尿病临床工作二十年，擅长2型糖尿病的综合管理、胰岛素治疗方案调整及糖尿病并发症的早期筛查。";

  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void profileShowsTheServersInfoAndARowOffersTheHotline() throws Exception {
    // what login stored is stale: the screen must show what getInfo answers
    Worker.getInstance().setBrief_introduction("");
    // With a blank brief and sex set to 0, any values shown can only come from the getInfo answer.
    Worker.getInstance().setSex(0);
    PersonInfomationActivity profile = Robolectric.buildActivity(PersonInfomationActivity.class).setup().get();
    TextView brief = profile.findViewById(R.id.tv_brief);
    // The brief fills in once getInfo answers.
    waitFor(() -> brief.getText().length() > 0 ? true : null);
    assertEquals(BRIEF, brief.getText().toString());
    assertEquals("男", text(profile, R.id.tv_true_sex));
    assertEquals("李明华", text(profile, R.id.tv_true_name));
    assertEquals("示例市第一人民医院", text(profile, R.id.tv_from_company));

    Clicks.tap(profile.findViewById(R.id.layout_unit));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("如需修改资料，请联系客服", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    // The permission is granted before confirming, so the confirm dials straight away.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    Clicks.tap(dialog.findViewById(R.id.yes));
    Intent dial = shadowOf(profile).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:000-0000000", dial.getDataString());
    // Tapping the confirm button closes the dialog.
    assertTrue(!dialog.isShowing());
  }

  @Test
  public void afterAnEarlierDenialTheHotlineIsAskedForAgainAndDialedWhenGranted() {
    PersonInfomationActivity profile = Robolectric.buildActivity(PersonInfomationActivity.class).setup().get();
    // A true rationale flag makes the screen ask for CALL_PHONE instead of dialing, as it would
    // after an earlier denial.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
    Clicks.tap(profile.findViewById(R.id.layout_unit));
    Clicks.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
    assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    // Robolectric does not deliver the permission result on its own. The test passes the request
    // code and a granted result to the activity, which must then dial.
    profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    Intent dial = shadowOf(profile).getNextStartedActivity();
    // The null guard makes a missing dial fail as an inequality rather than a
    // NullPointerException.
    assertEquals("tel:000-0000000", dial == null ? null : dial.getDataString());
  }

  @Test
  public void introScreenShowsTheBriefWithItsCountAndRefusesChanges() {
    DescribtionActivity intro = Robolectric.buildActivity(DescribtionActivity.class).setup().get();
    assertEquals(BRIEF, text(intro, R.id.et_feedback));
    // The counter is the brief's length over 200, the same format as on the feedback form.
    assertEquals(BRIEF.length() + "/200", text(intro, R.id.tv_text_count));
    Clicks.tap(intro.findViewById(R.id.btn_submit));
    assertEquals("暂未开放修改，如需修改请联系客服，谢谢！", ShadowToast.getTextOfLatestToast());
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
