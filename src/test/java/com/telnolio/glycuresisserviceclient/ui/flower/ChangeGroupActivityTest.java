/*
 * Tests the screen that moves one patient into another group, against a server started and signed
 * into before each test and stopped after it. open() starts the screen with a group id and a user
 * id and waits until a group name is shown. tap() clicks a row by its position. Each test then
 * checks that the screen closed or stayed open, the toast shown, and the group id stored on the
 * server for patient 2006 under expert 1001.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeGroupActivityTest {
  @Before
  public void signIn() throws Exception {
    TestApp.startServer();
    TestApp.signIn();
  }

  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  static ChangeGroupActivity open(int groupId, int userId) throws Exception {
    ChangeGroupActivity change = Screen.open(ChangeGroupActivity.class,
        new Intent().putExtra("group_id", groupId).putExtra("user_id", userId));
    // Waiting for a group name means the rows exist before a test taps them.
    Screen.waitText(change, "新患者");
    return change;
  }

  static void tap(ChangeGroupActivity change, int position) {
    // getChildAt counts from the first visible row, so position and child index only agree while
    // the list is not scrolled.
    View row = change.mLvFeature.getChildAt(position);
    // The position is passed both as the position and as the row id.
    change.mLvFeature.performItemClick(row, position, position);
  }

  @Test
  public void tappingAGroupMovesThePatientAndThePatientsTabFollows() throws Exception {
    MainActivity main = PatientListFragmentTest.patientsTab();
    ChangeGroupActivity change = open(3, 2006);
    // Row 1 holds group 2, as the server assertion below shows. The patient leaves group 3, so on
    // the patients tab the counts go from 2 to 3 in one group and from 2 to 1 in the other.
    tap(change, 1);
    assertTrue(change.isFinishing());
    Screen.toast("分组设置成功");
    assertEquals(2, TestApp.server.state().expert(1001).patient(2006).groupId());
    Screen.waitText(main, "重点关注（3）");
    Screen.waitText(main, "新患者（1）");
  }

  @Test
  public void theCurrentGroupIsMarkedAndChoosingItChangesNothing() throws Exception {
    ChangeGroupActivity change = open(3, 2006);
    // The current group is marked by a count of 1 on its entry: index 2 for group 3, and 0 on the
    // other entries.
    assertEquals(1, change.groups.get(2).getCount());
    assertEquals(0, change.groups.get(0).getCount());
    tap(change, 2);
    Screen.toast("该成员已在本组中!");
    // Choosing the current group only shows the toast and leaves the stored group id at 3.
    assertEquals(3, TestApp.server.state().expert(1001).patient(2006).groupId());
  }
}
