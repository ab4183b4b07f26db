/*
 * Tests the main screen's bottom bar, signed in before each test. tap clicks a bar child by index
 * and idles so the fragment transaction runs; tabs reads which fragments sit in the content
 * container. One test checks the circle tab's unread badge, the other that recreating the screen
 * keeps one set of tab fragments and the shown tab. In these tests index 0 is the messages tab, 3
 * the circle and 4 the settings.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.custom.BadgeView;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.mine.SettingsFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.MainFragmentSocial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen itself: its bottom bar's tabs and the circle tab's unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  static void tap(MainActivity main, int tab) {
    ((ViewGroup) main.findViewById(R.id.main_bottom)).getChildAt(tab).performClick();
    // Idling runs the pending fragment transaction, so the tab is attached before the caller
    // looks.
    TestApp.idle();
  }

  /** The main screen's tab fragments, or only the shown ones. */
  static List<Class<?>> tabs(MainActivity main, boolean shownOnly) {
    List<Class<?>> tabs = new ArrayList<>();
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      boolean tab = fragment.getId() == R.id.main_content;
      if (tab && (!shownOnly || !fragment.isHidden())) tabs.add(fragment.getClass());
    }
    return tabs;
  }

  @Test
  public void theCircleTabShowsTheUnreadNoticesOnTheAvatar() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Index 3 is the circle tab; its fragment is found by type because it is created on this tap.
    tap(main, 3);
    View circle = main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MainFragmentSocial).findFirst().get().getView();
    // seed: 2 new followers, 2 posts @ the expert, 2 comments and 3 likes, all unread
    BadgeView badge = waitFor(() -> {
      BadgeView shown = Views.first(circle, BadgeView.class);
      return shown != null && shown.isShown() ? shown : null;
    });
    // The seeded unread counts add up: 2 followers + 2 mentions + 2 comments + 3 likes = 9.
    assertEquals("9", badge.getText().toString());
  }

  @Test
  public void aRecreatedScreenKeepsOneSetOfTabsOnTheTabItShowed() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    tap(controller.get(), 4);
    waitFor(() -> TestApp.networkIdle() ? true : null); // the tabs' answers land before the turn
    TestApp.idle();
    // Recreating restores the fragments from saved state. Exactly two tab fragments afterwards
    // shows that no second set was added on top.
    MainActivity main = controller.recreate().get();
    TestApp.idle();
    assertEquals(Arrays.asList(MessageListFragment.class, SettingsFragment.class), tabs(main, false));
    assertEquals(Arrays.asList(SettingsFragment.class), tabs(main, true));
    tap(main, 0);
    // Going back to tab 0 must hide settings and show only the messages tab.
    assertEquals(Arrays.asList(MessageListFragment.class), tabs(main, true));
  }
}
