/*
 * Tests the patient overview screen. It checks what the screen shows for patient 2001, which
 * screen each entry starts and with which extras, editing the remark through the top-right menu,
 * opening from chat with a bare member, and the helper groups shown to a nutritionist. overview()
 * reaches the screen the way a user does, through the patients tab, then waits for the network and
 * the looper before returning so the counts are bound. A fresh server runs per test because the
 * remark test writes to it.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PatientConditionActivityTest {
  /** The remark test changes the patient: a fresh server per test. */
  @Before
  public void signIn() throws Exception {
    TestApp.startServer();
    TestApp.signIn();
  }

  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  /** The overview of 王秀兰 as the patients tab opens it. */
  static PatientConditionActivity overview() throws Exception {
    MainActivity main = PatientListFragmentTest.patientsTab();
    // Expands group 1, whose first patient row sits at flat position 2 and is found by its remark.
    return overview(main, main.findViewById(R.id.expandablelistview), 1, "王阿姨", 2);
  }

  /** Expands a group of the patients tab and opens the overview of the row at a flat position. */
  static PatientConditionActivity overview(MainActivity main, ExpandableListView list, int group,
      String remark, int flatPosition) throws Exception {
    list.expandGroup(group);
    Screen.waitText(main, remark);
    // The id comes from the list itself, so the click listener receives the same id a real tap
    // would give.
    list.performItemClick(PatientListFragmentTest.row(list, flatPosition), flatPosition,
        list.getItemIdAtPosition(flatPosition));
    PatientConditionActivity overview = Screen.follow(main, PatientConditionActivity.class);
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    return overview;
  }

  @Test
  public void showsThePatientsCountsAndLeadsOnToEachRecord() throws Exception {
    PatientConditionActivity overview = overview();
    // The title is the remark, then age and diabetes type, then the high, normal and low reading
    // counts: 42, 24 and 0.
    assertEquals(java.util.Arrays.asList("王阿姨", "63岁", "2型糖尿病", "血糖记录表", "42次", "偏高", "24次", "正常", "0次", "偏低"),
        Screen.texts(overview).subList(0, 10));
    // ids and screens are parallel arrays: clicking ids[i] must start screens[i].
    int[] ids = {R.id.relative_patient_infomation, R.id.ll_blood_glu, R.id.lieanr_service_condition,
        R.id.ll_service_sit, R.id.lieanr_control_glu_record, R.id.ll_history, R.id.btn_send};
    Class<?>[] screens = {BaseInfomationActivity.class, BloodGlucoseRecordsActivity.class, ServiceConditionActivity.class,
        ServiceSitActivity.class, SGlucoseRecordActivity.class, HistoryRecordActivity.class,
        com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity.class};
    for (int i = 0; i < ids.length; i++) {
      TestApp.idle(); // ButterKnife lets the next click through once the main looper has run
      overview.findViewById(ids[i]).performClick();
      // Each click is checked through the started intent only, so the overview stays the current
      // screen for the next click.
      Intent next = Screen.started(overview);
      assertEquals(screens[i].getName(), next.getComponent().getClassName());
      // Basic information takes the patient id as PATIENT_ID, while entries 1, 3, 4 and 5 take it
      // as id; entry 2's extras are not checked.
      if (i == 0) assertEquals(2001, next.getIntExtra("PATIENT_ID", 0));
      if (i == 1 || i == 3 || i == 4 || i == 5) assertEquals(2001, next.getIntExtra("id", 0));
      // The chat entry must pass chatType 2 and the same user id string that the nutritionist's
      // helper-group chat passes below.
      if (i == 6) {
        assertEquals(2, next.getIntExtra("chatType", 0));
        assertEquals("90002001", next.getStringExtra("userId"));
      }
    }
  }

  /** The chat screens open the overview with a member built from the patient cache: no remark, no group. */
  @Test
  public void fromChatTheTitleIsTheNickName() throws Exception {
    com.telnolio.glycuresisserviceclient.bean.GroupListBean.ResultBean.MemberBean member =
        new com.telnolio.glycuresisserviceclient.bean.GroupListBean.ResultBean.MemberBean();
    member.setNick_name("刘思雨");
    member.setUser_id(2003);
    member.setSex(2);
    member.setAge(19);
    member.setIm_username("user_2003");
    // With an empty remark and no group set, the title falls back to the nickname.
    member.setRemark("");
    member.setDiabetes_type("1型糖尿病");
    PatientConditionActivity overview = Screen.open(PatientConditionActivity.class, new Intent().putExtra("PATIENT_ID", member));
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertEquals(java.util.Arrays.asList("刘思雨", "19岁", "1型糖尿病"), Screen.texts(overview).subList(0, 3));
  }

  @Test
  public void theRemarkIsEditedThroughTheMenu() throws Exception {
    PatientConditionActivity overview = overview();
    // ivRight opens the menu popup; the looper run lets its list lay out rows before item 0, the
    // remark entry, is clicked.
    overview.ivRight.performClick();
    ListView menu = overview.menuPopup.getContentView().findViewById(R.id.lv_storage);
    TestApp.idle();
    menu.performItemClick(menu.getChildAt(0), 0, 0);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.message)).setText("王秀兰阿姨");
    dialog.findViewById(R.id.yes).performClick();
    // The title changes only after the server accepts the new remark, and then the stored remark
    // is checked too.
    waitFor(() -> overview.tvCenter.getText().toString().equals("王秀兰阿姨") ? true : null);
    assertEquals("王秀兰阿姨", TestApp.server.state().expert(1001).patient(2001).remark());
  }

  @Test
  public void aNutritionistSeesTheHelperGroups() throws Exception {
    // The expert type is set on the Worker instance before the screen opens; that makes the helper
    // group list appear and hides the send button.
    com.telnolio.glycuresisserviceclient.bean.Worker.getInstance().setExpert_type("营养师");
    PatientConditionActivity overview = overview();
    waitFor(() -> overview.linearMoreGorup.getVisibility() == View.VISIBLE ? true : null);
    assertEquals(View.GONE, overview.btnSend.getVisibility());
    TestApp.idle();
    // Each helper row pairs a helper's name with the patient's remark, and clicking one opens the
    // same chat as the send button.
    assertEquals(java.util.Arrays.asList("陈晓雯 - 王阿姨", "赵磊 - 王阿姨"), Screen.texts(overview.listview));
    overview.listview.performItemClick(overview.listview.getChildAt(0), 0, 0);
    Intent chat = Screen.started(overview);
    assertEquals(2, chat.getIntExtra("chatType", 0));
    assertEquals("90002001", chat.getStringExtra("userId"));
  }
}
