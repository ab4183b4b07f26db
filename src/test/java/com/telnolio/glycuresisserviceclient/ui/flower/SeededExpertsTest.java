package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seeded 营养师 login and the seeded patient without a helper group. */
@RunWith(RobolectricTestRunner.class)
public class SeededExpertsTest extends ServerTest {
  /** Signs in on the login screen and opens the patient at a flat position of the first group. */
  static PatientConditionActivity overview(String phone, String remark, int flatPosition) throws Exception {
    MainActivity main = Screen.follow(TestApp.signInOnLoginScreen(phone), MainActivity.class);
    ((ViewGroup) main.findViewById(R.id.main_bottom)).getChildAt(1).performClick();
    ExpandableListView list = waitFor(() -> {
      ExpandableListView shown = main.findViewById(R.id.expandablelistview);
      return shown != null && shown.getCount() > 0 ? shown : null;
    });
    return PatientConditionActivityTest.overview(main, list, 0, remark, flatPosition);
  }

  @Test
  public void theNutritionistSeesDoctorAndPatientInGroupsAndChats() throws Exception {
    PatientConditionActivity overview = overview("13800000002", "王阿姨", 1);
    waitFor(() -> overview.linearMoreGorup.getVisibility() == View.VISIBLE ? true : null);
    TestApp.idle();
    assertEquals(java.util.Arrays.asList("李明华 - 王阿姨"), Screen.texts(overview.listview));

    // a message she sent in the patient's group earlier: the messages tab names the chat, also when
    // drawn before her names came (王阿姨's group known from the doctor's session, the doctor not)
    AppConstants.PATIENT_CACHE.remove(AppConstants.PATIENT_CACHE.get("90002001").getIm_expertname());
    EMMessage sent = EMMessage.createTxtSendMessage("王阿姨，这周的食谱发给您了", "90002001");
    sent.setChatType(EMMessage.ChatType.GroupChat);
    EMClient.getInstance().chatManager().sendMessage(sent);
    MainActivity main = Screen.open(MainActivity.class, new Intent());
    waitFor(() -> {
      shadowOf((ListView) main.findViewById(R.id.list)).populateItems();
      return Screen.find(main.findViewById(R.id.list), "李明华 - 王阿姨");
    });
    // the chat is titled by the group's owner, the doctor, from the IM group
    MyChatBackupActivity chat = Screen.open(MyChatBackupActivity.class,
        new Intent().putExtra("userId", "90002001").putExtra("chatType", 2));
    waitFor(() -> Screen.find(chat.getWindow().getDecorView(), "李明华 - 王阿姨"));
  }

  @Test
  public void aPatientWithoutGroupOpensAOneToOneChat() throws Exception {
    PatientConditionActivity overview = overview(TestApp.PHONE, "吴叔", 3);
    // the button's own handler: ButterKnife's shared debounce flag may still be off after an
    // earlier test's last tap, whose re-enabling post died with that test's looper
    overview.onViewClicked(overview.btnSend);
    Intent chat = Screen.started(overview);
    assertEquals(1, chat.getIntExtra("chatType", 0));
    assertEquals("user_2007", chat.getStringExtra("userId"));
    assertTrue(Screen.texts(Screen.open(MyChatBackupActivity.class, chat)).contains("吴叔"));
  }
}
