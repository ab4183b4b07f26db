/*
 * Robolectric tests of the system message list, run against a local test server started for each
 * test. A tap on the messages tab's system row opens the list, which loads a first page, loads
 * more on scroll, opens a message in a web screen, and deletes one message or all of them. Through
 * heldIds the tests read the messages the server still holds, under the server state's lock, so
 * they can check what a delete removed beyond the rows on screen.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.parentclass.SSingleWebActivity;
import com.telnolio.glycuresisserviceclient.server.MessageEndpoints;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The system messages, opened from the messages tab's system row. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
  /** A fresh server per test: the tests delete messages. */
  @Before
  public void signIn() throws Exception {
    TestApp.startServer();
    TestApp.signIn();
  }

  /**
   * Pairs with the start in signIn so that no server outlives its test.
   */
  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  /**
   * Builds the main screen, taps the system row and starts the list from the exact intent that tap
   * launched, so the list gets the extras the app sent. It returns only once the first page has
   * arrived, because the list fills asynchronously; callers then see 20 rows rather than 0.
   */
  static SystemMessageListActivity openFromTab() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.list_itease_layout).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    SystemMessageListActivity list = Robolectric.buildActivity(SystemMessageListActivity.class, next).setup().get();
    waitFor(() -> list.messages.size() > 0 ? true : null);
    return list;
  }

  static List<Integer> heldIds() {
    List<Integer> ids = new ArrayList<>();
    // Locking the state object keeps the server thread from changing the list while its ids are
    // copied.
    synchronized (TestApp.server.state()) {
      for (MessageEndpoints.SystemMessage message : MessageEndpoints.systemMessages(TestApp.server.state())) {
        ids.add(message.message_user_id);
      }
    }
    return ids;
  }

  @Test
  public void listPagesAndATapOpensTheMessageMarkedRead() throws Exception {
    SystemMessageListActivity list = openFromTab();
    assertEquals(20, list.messages.size());
    assertEquals("问卷回收统计上线", list.messages.get(0).getTitle());

    // Scrolling to the last of the 20 loaded rows is what asks for the next page. idleFor advances
    // the paused main looper by two seconds so the smooth scroll runs out, and the wait ends once
    // the remaining 5 of 25 rows are added.
    list.recyclerview.smoothScrollToPosition(19);
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    waitFor(() -> list.messages.size() == 25 ? true : null);

    list.recyclerview.scrollToPosition(0);
    TestApp.idle();
    View first = list.recyclerview.getLayoutManager().findViewByPosition(0);
    assertEquals(View.VISIBLE, first.findViewById(R.id.iv_unread).getVisibility());
    first.performClick();
    Intent web = shadowOf(list).getNextStartedActivity();
    assertEquals(SSingleWebActivity.class.getName(), web.getComponent().getClassName());
    // The newest message carries message_id 525 and message_user_id 7025, and both go into the
    // page URL.
    assertTrue(web.getStringExtra("p_url").endsWith("/System/system.html?message_id=525&message_user_id=7025"));
    assertEquals("问卷回收统计上线", web.getStringExtra("p_title"));
    TestApp.idle();
    // Opening the message marks its row read, so the unread dot goes from visible to gone.
    assertEquals(View.GONE, list.recyclerview.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_unread).getVisibility());
  }

  static void confirm() {
    ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
  }

  @Test
  public void deleteOneRemovesJustThatRowAndClearAllRemovesAll() throws Exception {
    SystemMessageListActivity list = openFromTab();
    // Row 1 is the second row, message_user_id 7024. Deleting it takes the server from 25 held
    // messages to 24, and 7025 at row 0 stays.
    list.showDeleteDialog(1);
    confirm();
    waitFor(() -> list.messages.size() == 19 ? true : null);
    assertEquals(24, heldIds().size());
    assertTrue(!heldIds().contains(7024) && heldIds().contains(7025));

    list.ivRight.performClick();
    confirm();
    waitFor(() -> list.messages.isEmpty() ? true : null);
    assertEquals(View.VISIBLE, list.linearEmpty.getVisibility());
    // is_all 1: the 5 of the unloaded second page go too.
    assertTrue(heldIds().isEmpty());
  }
}
