/*
 * Tests the reply thread of comment 4 on post 4. openThreadOfComment4 starts ReplyListsActivity
 * with the extras a comment row passes, and social() reads the server's SocialState to check each
 * action. One test posts a reply, checks it on the server, then deletes it through the row's
 * dialog. The other test points api.base at an unreachable port so the thread fails to load, and
 * restores the test server's base in finally so later tests reach the server.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.SocialState;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReplyListsActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** Opened as a comment row's "共N条回复 >>" opens it (adapter.OpenReplyListListener): comment 4 on post 4. */
  static ReplyListsActivity openThreadOfComment4() {
    // "total" is 3, the number of replies the server holds for comment 4; the delete test checks
    // that the count returns to 3.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyListsActivity.class)
        .putExtra("newsCommentId", 4).putExtra("headUrl", "").putExtra("nick_name", "王秀兰")
        .putExtra("label", "糖友").putExtra("content", "谢谢医生提醒，我总是打同一个地方。")
        .putExtra("total", 3).putExtra("role_type_ed", 2).putExtra("newsId", 4).putExtra("comment_user_id", 2001);
    return Robolectric.buildActivity(ReplyListsActivity.class, intent).setup().get();
  }

  @Test
  public void threadTakesAReplyAndDeletesIt() throws Exception {
    ReplyListsActivity thread = openThreadOfComment4();
    // "3条回复" appears once the thread has loaded its three replies.
    waitFor(() -> Views.shows(thread, "3条回复") ? true : null);
    assertTrue(Views.shows(thread, "谢谢医生提醒，我总是打同一个地方。"));
    assertTrue(Views.shows(thread, "按顺时针在肚脐周围轮换"));

    ((EditText) thread.findViewById(R.id.et_input_comment)).setText("每次间隔一指宽就好");
    thread.findViewById(R.id.tv_send).performClick();
    waitFor(() -> Views.shows(thread, "每次间隔一指宽就好") ? true : null);
    // The new reply is appended, so it is the last entry in the server's reply list for comment 4.
    List<SocialState.Comment> replies = social().replies(4);
    SocialState.Comment mine = replies.get(replies.size() - 1);
    assertEquals("每次间隔一指宽就好", mine.content);
    // The reply is aimed at the comment's author, 2001, which is the comment_user_id extra.
    assertEquals(2001, mine.commented_user_id);

    ListView list = (ListView) thread.findViewById(R.id.lv_reply_lists);
    // The user's own reply is the last row; clicking it opens a dialog in which btn_open_camera is
    // the button that deletes it.
    int row = thread.replies.size() - 1;
    list.performItemClick(list.getChildAt(row), row, row);
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btn_open_camera).performClick();
    waitFor(() -> !Views.shows(thread, "每次间隔一指宽就好") ? true : null);
    // After the delete, the server is back to the three original replies.
    assertEquals(3, social().replies(4).size());
  }

  @Test
  public void sendAfterTheThreadFailedToLoadKeepsTheText() throws Exception {
    // Port 1 on loopback has no server, so every request fails.
    System.setProperty("api.base", "http://127.0.0.1:1"); // the thread's load fails
    try {
      ReplyListsActivity thread = openThreadOfComment4();
      // After the failed load, the header shows "0条回复".
      waitFor(() -> Views.shows(thread, "0条回复") ? true : null);
      EditText input = (EditText) thread.findViewById(R.id.et_input_comment);
      input.setText("每次间隔一指宽就好");
      thread.findViewById(R.id.tv_send).performClick();
      // The input still holds the text after send is tapped, so nothing was lost when the load had
      // failed.
      assertEquals("每次间隔一指宽就好", input.getText().toString());
    } finally {
      System.setProperty("api.base", TestApp.server.base());
    }
  }
}
