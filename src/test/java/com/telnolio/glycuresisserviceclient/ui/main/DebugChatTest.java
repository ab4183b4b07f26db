/*
 * Tests the IM debug screen, signed in before each test. One test types into etName and clicks a
 * button to create a group from IM names, list its members in a dialog, open MyChatActivity on it,
 * send with ChatTest.send and log out. The other test tries to join a group id that does not
 * exist. Every action reads etName when its button is clicked, so the text must be set before each
 * click. The group id read in the first step feeds both the member lookup and the chat.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The IM debug screen and the plain chat it opens. */
@RunWith(RobolectricTestRunner.class)
public class DebugChatTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void createsAGroupListsItsMembersChatsInItAndLogsOut() throws Exception {
    TestInputNameActivity debug = Robolectric.buildActivity(TestInputNameActivity.class).setup().get();
    // A semicolon-separated list of IM names becomes the members of one new group.
    debug.etName.setText("user_2001;helper_1101");
    debug.findViewById(R.id.btn_group_chat).performClick();
    ListView groups = debug.listview;
    // The create request answers asynchronously; the wait ends when exactly one group is listed.
    waitFor(() -> groups.getAdapter().getCount() == 1 ? true : null);
    String groupId = ((EMGroup) groups.getAdapter().getItem(0)).getGroupId();

    debug.etName.setText(groupId);
    debug.findViewById(R.id.btn_get_member).performClick();
    Dialog members = waitFor(() -> ShadowDialog.getLatestDialog());
    ListView names = Views.first(members.getWindow().getDecorView(), ListView.class);
    // The members must come back in the order they were typed.
    assertEquals(Arrays.asList("user_2001", "helper_1101"),
        Arrays.asList(names.getAdapter().getItem(0), names.getAdapter().getItem(1)));
    members.dismiss();

    // populateItems creates the row views, so getChildAt(0) is not null for performItemClick.
    shadowOf(groups).populateItems();
    groups.performItemClick(groups.getChildAt(0), 0, 0);
    ShadowActivity.IntentForResult open = shadowOf(debug).getNextStartedActivityForResult();
    assertEquals(MyChatActivity.class.getName(), open.intent.getComponent().getClassName());
    // A group row opens the chat as a group, with chatType 2.
    assertEquals(2, open.intent.getIntExtra("chatType", 0));
    MyChatActivity chat = Robolectric.buildActivity(MyChatActivity.class, open.intent).setup().get();
    View chatRoot = chat.getWindow().getDecorView();
    waitFor(() -> Views.withText(chatRoot, "群聊名"));
    ChatTest.send(chatRoot, "大家好");
    waitFor(() -> Views.withText(chatRoot, "大家好"));
    // summary casts the body to a text body, so it throws if the last message in the conversation
    // is not text.
    assertEquals("大家好", summary(EMClient.getInstance().chatManager().getConversation(groupId).getLastMessage().getBody()));

    debug.findViewById(R.id.btn_logout).performClick();
    // Logout completes asynchronously; the screen only finishes once the server has answered.
    waitFor(() -> debug.isFinishing() ? true : null);
    assertEquals(debug.getString(R.string.logout_suc), ShadowToast.getTextOfLatestToast());
    assertNull(EMClient.getInstance().getCurrentUser());
  }

  static String summary(Object body) {
    return ((com.hyphenate.chat.EMTextMessageBody) body).getMessage();
  }

  @Test
  public void joiningAGroupNoOneHasFails() throws Exception {
    TestInputNameActivity debug = Robolectric.buildActivity(TestInputNameActivity.class).setup().get();
    // No group has this id, so joining must fail with a toast and leave the list empty.
    debug.etName.setText("88880000");
    debug.findViewById(R.id.btn_join_group).performClick();
    assertEquals("加入群聊失败", waitFor(() -> ShadowToast.getTextOfLatestToast()));
    assertEquals(0, debug.listview.getAdapter().getCount());
  }
}
