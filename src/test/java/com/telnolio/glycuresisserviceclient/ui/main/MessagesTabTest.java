/*
 * Tests the messages tab, signed in before each test, using the IM client's local conversations
 * and the network state. sent creates conversations as if the expert had written earlier, and rows
 * populates the ListView so its row views can be read. network changes the shadowed connection and
 * announces it by broadcast. The tests check newest-first ordering and the chat a tap opens, an
 * incoming message with its unread count, and the offline banner, which a login conflict must not
 * show.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList2;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The messages tab, the first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /** A message the signed-in expert sent earlier (chatType 2 = the patient's group). */
  static void sent(String to, boolean group, String text) {
    // The message is sent by the signed-in user; only the group flag makes it a group chat,
    // otherwise it goes one-to-one to the IM name.
    EMMessage message = EMMessage.createTxtSendMessage(text, to);
    if (group) {
      message.setChatType(EMMessage.ChatType.GroupChat);
    }
    EMClient.getInstance().chatManager().sendMessage(message);
  }

  static ListView rows(MainActivity main) {
    EaseConversationList2 list = (EaseConversationList2) main.findViewById(R.id.list);
    // Shadow ListViews do not lay out rows by themselves; populateItems creates them so getChildAt
    // works.
    shadowOf((ListView) list).populateItems();
    return list;
  }

  @Test
  public void tabShowsSystemRowAndConversationsNewestFirstAndATapOpensTheChat() throws Exception {
    sent("90002002", true, "张大爷，记得按时吃药");
    // The 5 ms pause gives the two messages different timestamps, so which one is newest is
    // certain.
    Thread.sleep(5);
    sent("user_2001", false, "王阿姨您好");

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = main.getWindow().getDecorView();
    // The system notice row loads from the server first; the other checks come after it.
    waitFor(() -> Views.withText(root, "问卷回收统计上线"));
    assertEquals(View.VISIBLE, main.findViewById(R.id.iv_unread_msg_flag).getVisibility());

    // rows is called again when the count matches, so the returned list has fresh row views.
    ListView list = waitFor(() -> rows(main).getCount() == 2 ? rows(main) : null);
    assertNotNull(Views.withText(list.getChildAt(0), "王阿姨"));
    assertNotNull(Views.withText(list.getChildAt(1), "张大爷"));

    // Position 1 is the older group conversation, since the newest one sorts first.
    list.performItemClick(list.getChildAt(1), 1, 1);
    Intent chat = shadowOf(main).getNextStartedActivity();
    assertEquals(MyChatBackupActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("90002002", chat.getStringExtra("userId"));
    assertEquals(2, chat.getIntExtra("chatType", 0));
  }

  static MessageListFragment tab(MainActivity main) {
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof MessageListFragment) {
        return (MessageListFragment) fragment;
      }
    }
    throw new AssertionError("no messages tab");
  }

  @Test
  public void aMessageThatArrivesShowsAtOnceWithItsUnreadCount() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitFor(() -> Views.withText(main.getWindow().getDecorView(), "问卷回收统计上线"));
    assertEquals(0, rows(main).getCount());

    // 小刘 writes from her phone while the expert looks at the tab.
    EMMessage fromPatient = EMMessage.createTxtSendMessage("李医生，我有点心慌", "expert_1001");
    // Setting the sender to a patient makes the message arrive as incoming to the expert, not as
    // one the expert sent.
    fromPatient.setFrom("user_2003");
    EMClient.getInstance().chatManager().sendMessage(fromPatient);

    ListView list = waitFor(() -> rows(main).getCount() == 1 ? rows(main) : null);
    assertNotNull(Views.withText(list.getChildAt(0), "小刘"));
    assertNotNull(Views.withText(list.getChildAt(0), "李医生，我有点心慌"));
    // One incoming message shows an unread count of 1 on its row.
    assertNotNull(Views.withText(list.getChildAt(0), "1"));
  }

  /** Takes the device's network down or brings it back, as the system announces it. */
  static void network(boolean up) {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The active network info is replaced first, so receivers that read the connection state when
    // they get the broadcast see the new state.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    // CONNECTIVITY_ACTION wakes up the app's receivers, and idle delivers the broadcast before the
    // caller checks.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    TestApp.idle();
  }

  @Test
  public void losingTheNetworkShowsTheBannerUntilItIsBackButALoginConflictShowsNone() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View banner = main.findViewById(R.id.fl_error_item);
    // Idling first lets the initial connection state settle, so the banner starts out hidden.
    TestApp.idle();
    assertEquals(View.GONE, banner.getVisibility());
    network(false);
    assertEquals(View.VISIBLE, banner.getVisibility());
    network(true);
    assertEquals(View.GONE, banner.getVisibility());

    MessageListFragment tab = tab(main);
    // Calls the tab's connection listener directly with the login-on-another-device error. That
    // case sets the conflict flag instead of showing the offline banner.
    tab.connectionListener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
    TestApp.idle();
    assertEquals(View.GONE, banner.getVisibility());
    assertTrue(tab.conflict);
  }
}
