/*
 * Robolectric tests of the me tab's about screens, run against ServerTest's server after a sign-in
 * before each test. One test follows the taps from the about screen to the company and user
 * protocol screens and checks the URL the protocol page loads. The other starts each listed screen
 * in turn and checks that it builds its top bar and stays open.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About us, company, user protocol; and every screen of the me tab opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndScreensTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void aboutUsShowsTheVersionAndOpensCompanyAndProtocol() {
    AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    assertEquals("v 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    // Clicks.tap is used instead of performClick so that the second tap on this screen is not
    // swallowed by the click debounce.
    Clicks.tap(about.findViewById(R.id.linear_company_describe));
    Intent company = shadowOf(about).getNextStartedActivity();
    assertEquals(SCompanyActivity.class.getName(), company.getComponent().getClassName());
    Clicks.tap(about.findViewById(R.id.linear_service_protocol));
    Intent protocol = shadowOf(about).getNextStartedActivity();
    assertEquals(SUserProtocolActivity.class.getName(), protocol.getComponent().getClassName());

    SUserProtocolActivity page = Robolectric.buildActivity(SUserProtocolActivity.class, protocol).setup().get();
    assertEquals("http://api.vendor.example/shared/reg/tsUserProtocol.html",
        shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  @Test
  public void everyScreenOpens() throws Exception {
    // Each screen is started with an extra id of 1, which the detail screen reads to choose a
    // feedback.
    Class<?>[] screens = {AboutUsActivity.class, SCompanyActivity.class, SUserProtocolActivity.class,
        DescribtionActivity.class, FeedbackDetailActivity.class, InformationSettingActivity.class,
        ModifyActivity.class, MyFeedbackActivity.class, MyServiceActivity.class,
        PersonInfomationActivity.class, SFeedBackActivity.class, SettingHardwareActivity.class};
    for (Class<?> screen : screens) {
      @SuppressWarnings("unchecked")
      Activity activity = Robolectric.buildActivity((Class<Activity>) screen, new Intent().putExtra("id", 1))
          .setup().get();
      // Lets the screen's startup requests answer, and the main looper run their callbacks, before
      // anything is checked.
      TestApp.waitFor(() -> TestApp.networkIdle() ? true : null);
      TestApp.idle();
      // each shows its top bar (the intro screen leaves its title empty)
      assertEquals(screen.getSimpleName(), false, activity.findViewById(R.id.tv_center) == null);
      // As in the top-bar check, the simple name is the assertion message, so a failure names the
      // screen; a screen that finishes itself while starting fails here.
      assertEquals(screen.getSimpleName(), false, activity.isFinishing());
      // Finishing each screen before building the next keeps them from piling up within the one
      // test.
      activity.finish();
    }
  }
}
