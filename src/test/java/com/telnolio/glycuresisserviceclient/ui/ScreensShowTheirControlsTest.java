/*
 * Signs the seeded expert in before each test against the class's own test server. It then walks
 * MainActivity's messages, me and contacts tabs and the group manager started from them, checking
 * where one control sits on each.
 */
package com.telnolio.glycuresisserviceclient.ui;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.flower.GroupManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages tab starts with its first row, the me tab's arrows sit at the row's end, group rows show their delete and drag pictures. */
@RunWith(RobolectricTestRunner.class)
public class ScreensShowTheirControlsTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void messagesMeAndGroupManageShowTheirControls() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View systemRow = main.findViewById(R.id.list_itease_layout);
    // Heights mean nothing until the system row is laid out, so the test waits for that first.
    waitFor(() -> systemRow.isLaidOut() ? true : null);
    // The search box's container takes no height, so the list starts with its first row.
    assertEquals(0, ((View) main.findViewById(R.id.query).getParent()).getHeight());

    ViewGroup tabs = main.findViewById(R.id.main_bottom);
    // Tab 4 is the me tab, and the test waits until its feedback row is shown and laid out.
    tabs.getChildAt(4).performClick();
    View feedback = waitFor(() -> {
      View row = main.findViewById(R.id.relative_feedback);
      return row != null && row.isShown() && row.isLaidOut() ? row : null;
    });
    // For example, a row 480 wide with a right padding of 16 needs the arrow to end at 464.
    assertEquals(feedback.getWidth() - feedback.getPaddingRight(), feedback.findViewById(R.id.iv_item_right_arror).getRight());

    tabs.getChildAt(1).performClick();
    // The test waits for the seeded default group and its count of 3 before tapping the group
    // management entry.
    waitFor(() -> TestApp.find(main.getWindow().getDecorView(), "默认分组（3）"));
    main.findViewById(R.id.tv_team).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    // The captured intent is passed on, so GroupManageActivity starts with whatever tv_team put in
    // it.
    GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, next).setup().get();
    ListView groups = manage.findViewById(R.id.lv_group);
    View row = waitFor(() -> groups.getChildCount() > 0 ? groups.getChildAt(0) : null);
    assertNotNull(((ImageView) row.findViewById(R.id.drag_item_close_layout)).getDrawable());
    assertNotNull(((ImageView) row.findViewById(R.id.drag_item_image)).getDrawable());
  }
}
