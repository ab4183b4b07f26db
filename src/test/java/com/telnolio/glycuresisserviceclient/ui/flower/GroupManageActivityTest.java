/*
 * Tests the group management screen: adding, renaming, reordering by drag, deleting, and refusing
 * a duplicate name. Each result is read both from the list rows and from expert 1001's groups in
 * the server state. A fresh server is started per test. groupNames() copies sortedGroups() while
 * holding the state's monitor. dragToTop() builds a drag out of three raw touch events, and
 * touch() runs the main looper after each event so the list handles them in order.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.Expert;
import com.telnolio.glycuresisserviceclient.server.PatientGroup;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
  /** Each test changes the groups: a fresh server per test. */
  @Before
  public void signIn() throws Exception {
    TestApp.startServer();
    TestApp.signIn();
  }

  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  static Expert expert() {
    // Expert 1001 is the signed-in account whose groups every test checks.
    return TestApp.server.state().expert(1001);
  }

  static List<String> groupNames() {
    // Holding the state object's monitor keeps any server code that synchronizes on the same
    // object from changing the groups while they are copied.
    synchronized (TestApp.server.state()) {
      List<String> names = new ArrayList<>();
      for (PatientGroup group : expert().sortedGroups()) names.add(group.groupName());
      return names;
    }
  }

  static GroupManageActivity manage(MainActivity main) throws Exception {
    // Opening the screen from the patients tab keeps MainActivity behind it, so a test can check
    // that tab after this screen finishes.
    main.findViewById(R.id.tv_team).performClick();
    GroupManageActivity manage = Screen.follow(main, GroupManageActivity.class);
    Screen.waitText(manage, "新患者");
    return manage;
  }

  /** Types into the shown input dialog and confirms it. */
  static void answer(String text) {
    // The latest dialog is the one raised by the last click; message is its input field and yes is
    // its confirm button.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.message)).setText(text);
    dialog.findViewById(R.id.yes).performClick();
  }

  @Test
  public void addAndRenameAGroupThenThePatientsTabShowsIt() throws Exception {
    MainActivity main = PatientListFragmentTest.patientsTab();
    GroupManageActivity manage = manage(main);
    manage.findViewById(R.id.ll_add_group).performClick();
    answer("老年组");
    // The new group shows up as a row, and clicking that row raises the same input dialog again,
    // this time to rename it.
    Screen.waitText(manage, "老年组").performClick();
    answer("老年患者组");
    Screen.waitText(manage, "老年患者组");
    // The added group goes after the three seeded groups, and only the renamed name is stored.
    assertEquals(java.util.Arrays.asList("默认分组", "重点关注", "新患者", "老年患者组"), groupNames());
    // tv_right closes the screen, and the patients tab then lists the new group with a count of 0.
    manage.findViewById(R.id.tv_right).performClick();
    assertTrue(manage.isFinishing());
    Screen.waitText(main, "老年患者组（0）");
  }

  @Test
  public void draggingAGroupToTheTopSendsTheNewOrder() throws Exception {
    GroupManageActivity manage = Screen.open(GroupManageActivity.class, new Intent());
    Screen.waitText(manage, "新患者");
    // Row 2 is the third seeded group, so after the drag the order becomes third, first, second.
    dragToTop(manage, 2);
    // waitFor polls until the server's order changes; the lambda returns null while it has not.
    waitFor(() -> groupNames().get(0).equals("新患者") ? true : null);
    assertEquals(java.util.Arrays.asList("新患者", "默认分组", "重点关注"), groupNames());
    // The rows on screen must show the same order as the server.
    assertEquals(java.util.Arrays.asList("新患者", "默认分组", "重点关注"),
        Screen.texts(manage.mLvGroup).subList(0, 3));
  }

  @Test
  public void anOrderDraggedAfterADeleteIsKept() throws Exception {
    GroupManageActivity manage = Screen.open(GroupManageActivity.class, new Intent());
    Screen.waitText(manage, "新患者");
    manage.findViewById(R.id.ll_add_group).performClick();
    answer("临时");
    Screen.waitText(manage, "临时");
    // Before this drag the order is: default, focus, new patients, temporary (row 3). The drag
    // moves the temporary group to the top.
    dragToTop(manage, 3);
    // Waiting for the network as well ensures the order request has completed before the delete
    // starts.
    waitFor(() -> groupNames().get(0).equals("临时") && TestApp.networkIdle() ? true : null);
    manage.mLvGroup.getChildAt(0).findViewById(R.id.drag_item_close_layout).performClick();
    waitFor(() -> Screen.find(manage.mLvGroup, "临时") == null && TestApp.networkIdle() ? true : null);

    // After the delete the rows are default, focus, new patients. Dragging row 2 must yield new
    // patients, default, focus, and the server must keep that order without the deleted group.
    dragToTop(manage, 2);
    waitFor(() -> TestApp.networkIdle() ? true : null);
    assertEquals(java.util.Arrays.asList("新患者", "默认分组", "重点关注"), groupNames());
  }

  /** Drags the row at {@code row} by its handle to the top of the list. */
  private static void dragToTop(GroupManageActivity manage, int row) {
    View from = manage.mLvGroup.getChildAt(row);
    // x sits one pixel inside the handle's left edge so the DOWN lands on the handle; y is the
    // middle of the dragged row.
    float x = from.findViewById(R.id.drag_item_image).getLeft() + 1;
    // The drop point is two pixels below the top of the first row.
    float top = manage.mLvGroup.getChildAt(0).getTop() + 2;
    touch(manage.mLvGroup, MotionEvent.ACTION_DOWN, x, from.getTop() + from.getHeight() / 2f);
    touch(manage.mLvGroup, MotionEvent.ACTION_MOVE, x, top);
    touch(manage.mLvGroup, MotionEvent.ACTION_UP, x, top);
  }

  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Down time and event time are the same moment; recycle() hands the event back to
    // MotionEvent's pool once it has been dispatched.
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
    // Running the looper after each event lets the list react before the next one arrives.
    TestApp.idle();
  }

  @Test
  public void theDefaultGroupStaysAndADeletedGroupsPatientsMoveToIt() throws Exception {
    GroupManageActivity manage = Screen.open(GroupManageActivity.class, new Intent());
    Screen.waitText(manage, "新患者");
    // Row 0 is the default group; even after confirming, its delete is refused with a toast and
    // three groups remain.
    manage.mLvGroup.getChildAt(0).findViewById(R.id.drag_item_close_layout).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    Screen.toast("默认分组不能删除");
    assertEquals(3, groupNames().size());

    // Row 2 is the new-patients group; once it is deleted, patient 2003 ends up in group 1, the
    // default group.
    manage.mLvGroup.getChildAt(2).findViewById(R.id.drag_item_close_layout).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    Screen.toast("删除成功");
    waitFor(() -> Screen.find(manage.mLvGroup, "新患者") == null ? true : null);
    assertEquals(java.util.Arrays.asList("默认分组", "重点关注"), groupNames());
    assertEquals(1, expert().patient(2003).groupId());
  }

  @Test
  public void aTakenNameIsRefused() throws Exception {
    GroupManageActivity manage = Screen.open(GroupManageActivity.class, new Intent());
    Screen.waitText(manage, "新患者");
    manage.findViewById(R.id.ll_add_group).performClick();
    // Adding a name that already exists shows the duplicate toast. The count stays at 3, no
    // unknown-group row appears, and the screen stays open.
    answer("重点关注");
    Screen.toast("分组名重复");
    assertEquals(3, groupNames().size());
    assertNull(Screen.find(manage.mLvGroup, "未知分组"));
    assertFalse(manage.isFinishing());
  }
}
