/*
 * Tests the patients tab of the main screen: group headers with patient counts, expanding a group,
 * opening a patient's overview with a tap, and the move-group popup with a long press.
 * patientsTab(), fragment() and row() also serve the other tests in this package that need the
 * same loaded tab. The seeded counts are 3, 2 and 2 across the three groups.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientListFragmentTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /** The main screen with the patients tab shown and its groups loaded. */
  static MainActivity patientsTab() throws Exception {
    MainActivity main = Screen.open(MainActivity.class, new Intent());
    ((ViewGroup) main.findViewById(R.id.main_bottom)).getChildAt(1).performClick();
    Screen.waitText(main, "重点关注（2）");
    return main;
  }

  static PatientListFragment fragment(MainActivity main) {
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof PatientListFragment) return (PatientListFragment) fragment;
    }
    // A missing fragment fails the calling test at once instead of returning null.
    throw new AssertionError("no patients tab");
  }

  /** The row at a flat position of the expanded list. */
  static View row(ExpandableListView list, int flatPosition) throws Exception {
    return waitFor(() -> {
      TestApp.idle();
      // Subtracting the first visible position turns a flat position into a child index; while
      // that row is not laid out this returns null, so the poll runs the looper and tries again.
      return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    });
  }

  @Test
  public void groupsListTheirPatientsAndATapOpensTheOverview() throws Exception {
    MainActivity main = patientsTab();
    assertTrue(Screen.texts(main).containsAll(java.util.Arrays.asList("默认分组（3）", "重点关注（2）", "新患者（2）")));
    ExpandableListView list = main.findViewById(R.id.expandablelistview);
    list.expandGroup(1);
    Screen.waitText(main, "王阿姨");
    // rows: 默认分组, 重点关注, 王阿姨, 孙女士, 新患者
    list.performItemClick(row(list, 2), 2, list.getItemIdAtPosition(2));
    Intent overview = Screen.started(main);
    assertEquals(PatientConditionActivity.class.getName(), overview.getComponent().getClassName());
    GroupListBean.ResultBean.MemberBean patient =
        (GroupListBean.ResultBean.MemberBean) overview.getSerializableExtra("PATIENT_ID");
    assertEquals(2001, patient.getUser_id());
    assertEquals(2, patient.getGroup_id());
    assertEquals("王阿姨", patient.getRemark());
  }

  @Test
  public void longPressOffersMovingThePatient() throws Exception {
    MainActivity main = patientsTab();
    ExpandableListView list = main.findViewById(R.id.expandablelistview);
    list.expandGroup(2);
    Screen.waitText(main, "周老师");
    // rows: 默认分组, 重点关注, 新患者, 小刘, 周老师
    assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(list, 4), 4, list.getItemIdAtPosition(4)));
    PatientListFragment fragment = fragment(main);
    assertTrue(fragment.popupWindow.isShowing());
    fragment.popupWindow.changeGroupButton.performClick();
    Intent move = Screen.started(main);
    assertEquals(ChangeGroupActivity.class.getName(), move.getComponent().getClassName());
    // These are the same group 3 and user 2006 that ChangeGroupActivityTest opens its screen with.
    assertEquals(3, move.getIntExtra("group_id", 0));
    assertEquals(2006, move.getIntExtra("user_id", 0));
  }
}
