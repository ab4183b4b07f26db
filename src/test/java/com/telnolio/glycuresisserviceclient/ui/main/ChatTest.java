/*
 * Drives the patient chat screen under Robolectric against the test server, signed in before each
 * test. Each test opens MyChatBackupActivity with userId and chatType extras, types through the
 * EaseUI input menu, then checks the rows shown, the server's chat records, paging toasts and the
 * activities that taps start. The helpers open, send, chatOf, pull, rowFrom, rowWith and hold
 * carry that flow; QuestionnaireTest and DebugChatTest reuse open and send. Screens load
 * asynchronously, so almost every check goes through waitFor, whose lambda returns null to keep
 * waiting.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.ui.flower.PatientConditionActivity;
import com.telnolio.glycuresisserviceclient.ui.mine.PersonInfomationActivity;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.MessageEndpoints;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat with a patient, opened as the patient overview opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {
  /**
   * Every chat test needs a signed-in session, because the screen loads the conversation and its
   * titles from the server.
   */
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /**
   * setup() runs create, start and resume at once; unlike Screen.open it does not idle afterwards,
   * so callers wait for anything that loads later. In these tests chatType 2 opens a group chat.
   */
  static MyChatBackupActivity open(String userId, int chatType) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChatBackupActivity.class)
        .putExtra("userId", userId).putExtra("chatType", chatType);
    return Robolectric.buildActivity(MyChatBackupActivity.class, intent).setup().get();
  }

  /**
   * Uses the first input menu and the first EditText in it. If no button carries the send label,
   * nothing is sent and no error is raised; the failure only shows later as a wait that never
   * ends.
   */
  static void send(View root, String text) {
    EaseChatInputMenu menu = Views.first(root, EaseChatInputMenu.class);
    Views.first(menu, EditText.class).setText(text);
    // Every matching button is clicked, not only the first, so a menu with two send buttons would
    // send the text twice.
    for (Button button : Views.all(menu, Button.class)) {
      if (button.getText().toString().equals("发送")) {
        button.performClick();
      }
    }
  }

  @Test
  public void groupChatShowsTitleSendsTextAndListsServices() throws Exception {
    MyChatBackupActivity activity = open("90002001", 2);
    View root = activity.getWindow().getDecorView();
    // The title arrives after setup, so the test polls until it reads the patient's name rather
    // than asserting at once.
    waitFor(() -> activity.mTvCenter.getText().toString().equals("王阿姨") ? true : null);

    send(root, "王阿姨，明早空腹再测一次血糖");
    // The text must first show as a row in the chat, before the server side is checked.
    waitFor(() -> Views.withText(root, "王阿姨，明早空腹再测一次血糖"));
    waitFor(() -> {
      // The lock on the server state is held while reading, so the history is not read while the
      // server thread is still writing to it.
      synchronized (TestApp.server.state()) {
        for (MessageEndpoints.ChatRecord record : MessageEndpoints.chatHistory(TestApp.server.state())) {
          // The record is matched by its text because the history can hold messages from earlier
          // tests; the matching record must be addressed to the group id.
          if (record.info.equals("王阿姨，明早空腹再测一次血糖")) {
            assertEquals("90002001", record.to);
            return true;
          }
        }
      }
      // Null means the record has not reached the server yet, so waitFor tries again.
      return null;
    });
    RecyclerView services = (RecyclerView) root.findViewById(R.id.rl_service);
    // The service list loads on its own request; the wait ends once it has at least one item.
    waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0 ? true : null);
  }

  /**
   * Returns the first ChatFragment among the activity's support fragments. It throws
   * AssertionError rather than returning null, so a missing chat fails with a clear message.
   */
  static ChatFragment chatOf(MyChatBackupActivity activity) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ChatFragment) {
        return (ChatFragment) fragment;
      }
    }
    throw new AssertionError("no chat");
  }

  /** Pulls the message list down: the chat pages older messages in 600 ms later. */
  static void pull(ChatFragment chat) {
    // Calls the refresh listener directly instead of faking a swipe. The main looper is then moved
    // 600 ms forward so the delayed paging runs before the caller checks anything.
    new ChatRefreshListener(chat).onRefresh();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  /**
   * Returns the first row whose message sender equals the given IM name, or null. Callers pass the
   * result straight to Views.first, so a missing row fails there.
   */
  static EaseChatRow rowFrom(View root, String from) {
    for (EaseChatRow row : Views.all(root, EaseChatRow.class)) {
      if (from.equals(row.getMessage().getFrom())) {
        return row;
      }
    }
    return null;
  }

  /** The row that shows this text (the server's history may hold earlier tests' messages). */
  static EaseChatRow rowWith(View root, String text) {
    TextView shown = Views.withText(root, text);
    // This relies on the message TextView being a direct child of its EaseChatRow; any other
    // parent makes the cast fail.
    return shown == null ? null : (EaseChatRow) shown.getParent();
  }

  @Test
  public void chatByBareImNameFindsThePatientShowsServerHistoryAndOpensAvatars() throws Exception {
    // My service orders open a patient without a group by the IM name alone, with no chatType.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChatBackupActivity.class).putExtra("userId", "user_2001");
    MyChatBackupActivity activity = Robolectric.buildActivity(MyChatBackupActivity.class, intent).setup().get();
    View root = activity.getWindow().getDecorView();
    // Here the title is asserted right after setup, with no wait: opened by IM name alone, the
    // screen already knows the patient.
    assertEquals("王阿姨", activity.mTvCenter.getText().toString());
    RecyclerView services = (RecyclerView) root.findViewById(R.id.rl_service);
    waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0 ? true : null);

    // Nothing is stored here yet: the server's newest page shows at once.
    waitFor(() -> Views.withText(root, "8.6左右，晚饭吃了一碗面条。"));
    send(root, "今天空腹多少？");
    ChatFragment chat = chatOf(activity);
    // After one send, the conversation must hold exactly four messages, the one just sent
    // included.
    assertEquals(4, chat.conversation.getAllMessages().size());
    pull(chat);
    // A pull beyond the oldest page the server holds must end with the no-more-messages toast.
    waitFor(() -> activity.getString(R.string.no_more_messages).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    // The expert's row shows a display name rather than the raw IM name.
    assertEquals("李明华", Views.first(rowFrom(root, "expert_1001"), TextView.class).getText().toString());

    Views.first(rowFrom(root, "user_2001"), TextView.class).performClick();
    Intent patient = shadowOf(activity).getNextStartedActivity();
    assertEquals(PatientConditionActivity.class.getName(), patient.getComponent().getClassName());
    // The patient's avatar passes a member bean whose user_id matches the number in its IM name:
    // user_2001 gives 2001.
    assertEquals(2001, ((GroupListBean.ResultBean.MemberBean) patient.getSerializableExtra("PATIENT_ID")).getUser_id());
    // The expert's own row leads to the profile screen instead of a patient overview.
    Views.first(rowFrom(root, "expert_1001"), TextView.class).performClick();
    assertEquals(PersonInfomationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aMessageSentWithoutNetworkFailsAndIsResentOnceConfirmed() throws Exception {
    MyChatBackupActivity activity = open("90002002", 2);
    View root = activity.getWindow().getDecorView();
    waitFor(() -> Views.first(root, EaseChatInputMenu.class));
    // The network goes down before sending, so the message is stored with FAIL status and gets a
    // resend label.
    MessagesTabTest.network(false);
    send(root, "张大爷，降压药别忘了");
    EaseChatRow row = waitFor(() -> rowWith(root, "张大爷，降压药别忘了"));
    assertEquals(EMMessage.Status.FAIL, row.getMessage().status());

    MessagesTabTest.network(true);
    // Resending asks for confirmation. QuestionnaireTest.click presses the dialog's confirm
    // button, and idle lets the resend finish.
    Views.withText(row, "重发").performClick();
    QuestionnaireTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    TestApp.idle();
    assertEquals(EMMessage.Status.SUCCESS, rowWith(root, "张大爷，降压药别忘了").getMessage().status());
    // Once the resend succeeds, the resend label must be gone from that row.
    assertEquals(null, Views.withText(rowWith(root, "张大爷，降压药别忘了"), "重发"));
  }

  @Test
  public void holdingPressToSpeakSendsAVoiceMessageOfThatLength() throws Exception {
    MyChatBackupActivity activity = open("90002002", 2);
    View root = activity.getWindow().getDecorView();
    // The press-to-speak control can only be found after the input menu has been built.
    TextView speak = waitFor(() -> Views.withText(root, "按住 说话"));
    hold(speak); // without the microphone: the app asks for it and nothing is recorded
    assertEquals(android.Manifest.permission.RECORD_AUDIO,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // Granting the microphone through the shadow application lets the second hold record.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    hold(speak);
    // The hold lasts 3200 ms, and the shown length is whole seconds: 3200 ms gives 3.
    waitFor(() -> Views.withText(root, "[语音] 3''"));
    // Exactly one voice row shows, which proves the first hold, made without the permission, sent
    // nothing.
    assertEquals(1, Views.texts(root).stream().filter(text -> text.startsWith("[语音]")).count());
    waitFor(() -> {
      synchronized (TestApp.server.state()) {
        for (MessageEndpoints.ChatRecord record : MessageEndpoints.chatHistory(TestApp.server.state())) {
          // Only the first voice record sent to this group is checked. If its length is not yet 3,
          // the lambda returns null and the poll goes on.
          if (record.type.equals("voice") && record.to.equals("90002002")) {
            return record.seconds == 3 ? true : null;
          }
        }
      }
      return null;
    });
  }

  /**
   * Sends a down event and an up event whose event times are 3200 ms apart, both at the same
   * point. The system clock itself is not moved forward.
   */
  static void hold(TextView speak) {
    long down = SystemClock.uptimeMillis();
    speak.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
    speak.dispatchTouchEvent(MotionEvent.obtain(down, down + 3200, MotionEvent.ACTION_UP, 5, 5, 0));
  }
}
