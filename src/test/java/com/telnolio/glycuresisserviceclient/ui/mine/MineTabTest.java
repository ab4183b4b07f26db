/*
 * Robolectric test of the me tab on the main screen, run against ServerTest's server. It switches
 * tabs by the bottom bar's label, checks the expert's name, title and the feedback red point, then
 * taps each row and checks the intent that tap starts. The red point follows server state: the
 * test marks the feedback read directly in MineState, under the state lock, and posts the event
 * the tab reacts to.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.server.MineState;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The me tab shows the expert and the feedback red point, and leads on to each screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void showsTheExpertAndTheRedPointAndOpensEachScreen() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup bottom = main.findViewById(R.id.main_bottom);
    // The tab is found by the label it shows, not by an id.
    clickText(bottom, "我的");
    TestApp.idle();
    assertEquals("李明华", ((TextView) main.findViewById(R.id.tv_woker_name)).getText().toString());
    assertEquals("主任医师", ((TextView) main.findViewById(R.id.tv_woker_title)).getText().toString());
    // the seed holds one answered feedback not yet opened
    View point = main.findViewById(R.id.relative_feedback).findViewById(R.id.tv_point);
    // The point appears only after the unread-reply check answers, so the test polls for it.
    waitFor(() -> point.getVisibility() == View.VISIBLE ? true : null);

    // once it is read, the "points" event sent on leaving the feedback screen hides the point
    synchronized (TestApp.server.state()) {
      for (MineState.Feedback item : MineState.of(TestApp.server.state()).feedback) {
        item.is_read = 1;
      }
    }
    // Posting the same "points" event the app sends makes the tab check again, and the point must
    // turn GONE now that no reply is unread.
    EventBus.getDefault().post(new FirstEvent("points"));
    waitFor(() -> point.getVisibility() == View.GONE ? true : null);

    assertEquals(PersonInfomationActivity.class.getName(), open(main, R.id.linear_icon).getComponent().getClassName());
    assertEquals(MyServiceActivity.class.getName(), open(main, R.id.layout_my_server).getComponent().getClassName());
    assertEquals(SFeedBackActivity.class.getName(), open(main, R.id.relative_feedback).getComponent().getClassName());
    assertEquals(AboutUsActivity.class.getName(), open(main, R.id.relative_aboutus).getComponent().getClassName());
    assertEquals(SettingHardwareActivity.class.getName(), open(main, R.id.relative_setting).getComponent().getClassName());
    // The support row dials instead of opening a screen, with an ACTION_DIAL intent carrying the
    // hotline as a tel: URI.
    Intent dial = open(main, R.id.relative_support);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:000-00000000", dial.getDataString());
  }

  /**
   * Taps through Clicks so that each repeated tap on the same screen counts, then returns the
   * intent that tap started, or null if none.
   */
  private static Intent open(MainActivity main, int id) {
    Clicks.tap(main.findViewById(id));
    return shadowOf(main).getNextStartedActivity();
  }

  /**
   * Searches the view tree depth first for a TextView showing exactly the given text and clicks
   * it. contentEquals compares against the CharSequence without converting it to a String.
   */
  private static void clickText(ViewGroup group, String text) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
        child.performClick();
        return;
      }
      if (child instanceof ViewGroup) {
        clickText((ViewGroup) child, text);
      }
    }
  }
}
