/*
 * Tests the questionnaire flow, signed in before each test. The chat's extend menu opens
 * QuestionnaireActivity for the group's patient; the picked row's send button sets RESULT_OK. That
 * result is handed back to the chat, whose questionnaire row then opens QuestionnaireNameActivity
 * with the answers. Each screen is built by hand from the intent the previous one started, so the
 * steps must run in this order.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Send a questionnaire from the chat with a patient, then open it with the answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /**
   * Clicks only the first button whose text matches exactly, and throws AssertionError with the
   * text if none does. ChatTest also uses it on dialog buttons.
   */
  static void click(View root, String text) {
    for (Button button : Views.all(root, Button.class)) {
      if (button.getText().toString().equals(text)) {
        button.performClick();
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  @Test
  public void pickedQuestionnaireIsSentAndOpensWithTheAnswers() throws Exception {
    MyChatBackupActivity chat = ChatTest.open("90002001", 2);
    View chatRoot = chat.getWindow().getDecorView();
    waitFor(() -> Views.first(chatRoot, EaseChatInputMenu.class));
    // The extend menu must be opened with "+" before its questionnaire entry can be found and
    // clicked.
    click(chatRoot, "+");
    click(chatRoot, "问卷调查");
    ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
    assertEquals(QuestionnaireActivity.class.getName(), pick.intent.getComponent().getClassName());
    // The picker gets the patient's numeric user id, 2001, for the group 90002001.
    assertEquals(2001, pick.intent.getIntExtra("user_id", 0));

    QuestionnaireActivity picker = Robolectric.buildActivity(QuestionnaireActivity.class, pick.intent).setup().get();
    View pickerRoot = picker.getWindow().getDecorView();
    RecyclerView rows = Views.first(pickerRoot, RecyclerView.class);
    // Both the adapter count and the laid-out children are needed, because findViewByPosition
    // returns null for a row that is not laid out.
    waitFor(() -> rows.getAdapter().getItemCount() >= 3 && rows.getChildCount() >= 3 ? true : null);
    View first = rows.getLayoutManager().findViewByPosition(0);
    assertNotNull(Views.withText(first, "糖尿病患者饮食习惯调查"));
    assertNotNull(Views.withText(first, "已填"));
    // The send button on the first row, the one marked as filled in, finishes the picker with a
    // result.
    first.findViewById(R.id.send).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

    // The picker's result is handed back to the chat as the system would, which sends the
    // questionnaire message.
    shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    View row = waitFor(() -> Views.withText(chatRoot, "糖尿病患者饮食习惯调查"));
    ((View) row.getParent()).performClick();
    Intent open = waitFor(() -> shadowOf(chat).getNextStartedActivity());
    assertEquals(QuestionnaireNameActivity.class.getName(), open.getComponent().getClassName());
    // The detail screen gets the rs_id carried by the sent questionnaire; here it must be 31.
    assertEquals(31, open.getIntExtra("rs_id", 0));

    QuestionnaireNameActivity detail = Robolectric.buildActivity(QuestionnaireNameActivity.class, open).setup().get();
    View detailRoot = detail.getWindow().getDecorView();
    // The detail loads asynchronously, so the test waits for the question count before checking an
    // answer value.
    waitFor(() -> Views.withText(detailRoot, "共4题"));
    assertNotNull(Views.withText(detailRoot, "1500"));
  }
}
