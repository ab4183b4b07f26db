/*
 * Robolectric tests of sending feedback, the paged list of an expert's feedback and a feedback's
 * detail, run against ServerTest's server after signing in. The tests check both the screens and
 * the server's MineState, which they read under the server state's lock because the server works
 * on it from another thread. The list tests give the RecyclerView fixed bounds with measure and
 * layout so that rows exist to find and click. Polls through waitFor wait out each request.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.MineState;
import com.telnolio.glycuresisserviceclient.server.ServerState;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Send feedback, the paged list of my feedback, and a feedback's detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {
  /**
   * The signed-in expert's id, used to look up feedbackOf and unreadReplies.
   */
  private static final int EXPERT = 1001;

  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void sentFeedbackIsStoredAndTopsMyList() throws Exception {
    SFeedBackActivity form = Robolectric.buildActivity(SFeedBackActivity.class).setup().get();
    EditText box = form.findViewById(R.id.et_feedback);
    box.setText("希望增加夜间模式");
    // The counter shows the typed length over the 200 limit, so the 8-character text gives 8/200.
    assertEquals("8/200", ((TextView) form.findViewById(R.id.tv_text_count)).getText().toString());
    Clicks.tap(form.findViewById(R.id.btn_submit));
    // The screen clears the box once the server accepts the feedback, so waiting on the empty box
    // waits out the request.
    waitFor(() -> box.getText().length() == 0 ? true : null);
    assertEquals(form.getString(R.string.post_feedback_suc), ShadowToast.getTextOfLatestToast());
    // The test expects the feedback just sent at index 0 of feedbackOf's list.
    MineState.Feedback stored = feedback().get(0);
    assertEquals("希望增加夜间模式", stored.feedback_content);
    assertEquals("1.0", stored.app_version);

    Clicks.tap(form.findViewById(R.id.tv_right));
    assertEquals(MyFeedbackActivity.class.getName(),
        shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void emptyFeedbackIsRefusedOnTheScreenAndByTheServer() throws Exception {
    int before = feedback().size();
    SFeedBackActivity form = Robolectric.buildActivity(SFeedBackActivity.class).setup().get();
    Clicks.tap(form.findViewById(R.id.btn_submit));
    assertEquals(form.getString(R.string.tips_text_no_empty), ShadowToast.getTextOfLatestToast());
    // the server refuses blank text too (the screen lets spaces through)
    ((EditText) form.findViewById(R.id.et_feedback)).setText("   ");
    Clicks.tap(form.findViewById(R.id.btn_submit));
    // Lets the blank request finish and its callbacks run before counting; the count must still
    // equal before.
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertEquals(before, feedback().size());
  }

  @Test
  public void listPagesByTenUntilTheEnd() throws Exception {
    // 12 seeded + 13 more = 25: two full pages, then 5, then the no-more footer
    synchronized (state()) {
      // The added items get ids 100 to 112 and times counting up from 1700000000. The test expects
      // them after the seeded rows, with i = 0 last, at position 24.
      for (int i = 0; i < 13; i++) {
        MineState.Feedback item = new MineState.Feedback();
        item.id = 100 + i;
        item.expert_id = EXPERT;
        item.feedback_content = "较早的反馈" + i;
        item.feedback_time = 1700000000L + i;
        MineState.of(state()).feedback.add(item);
      }
    }
    MyFeedbackActivity list = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
    // The first page holds 10 rows.
    waitFor(() -> list.adapter.getCount() == 10 ? true : null);
    assertEquals("患者的糖化血红蛋白记录能否显示趋势图？", list.adapter.getItem(0).getFeedback_content());
    RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recyclerview_attention)).getRecyclerView();
    // Each poll scrolls to the last row and lays it out, which triggers the next page load. The
    // poll ends at 25 rows (10 + 10 + 5), once the last laid-out position is the footer holding
    // tv_no_more.
    waitFor(() -> {
      showLastRow(rows);
      return list.adapter.getCount() == 25 && footerShows(rows, R.id.tv_no_more) ? true : null;
    });
    assertEquals("较早的反馈0", list.adapter.getItem(24).getFeedback_content());
  }

  @Test
  public void openingAnAnsweredFeedbackShowsTheReplyAndMarksItsRowRead() throws Exception {
    MyFeedbackActivity list = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
    waitFor(() -> list.adapter.getCount() >= 2 ? true : null);
    RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recyclerview_attention)).getRecyclerView();
    // A height of 4000 pixels lays out every loaded row, so a view holder exists at any position.
    layout(rows);
    // id 12 has no reply yet: nothing unread
    assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(positionOf(list, 12)).itemView.findViewById(R.id.message).getVisibility());
    // "登录后偶尔需要重新输入密码。" (id 11): answered, not read yet
    int position = positionOf(list, 11);
    View row = rows.findViewHolderForAdapterPosition(position).itemView;
    assertEquals(View.VISIBLE, row.findViewById(R.id.message).getVisibility());
    assertEquals(View.VISIBLE, row.findViewById(R.id.revert).getVisibility());
    // Tapping the row opens the detail screen with that feedback's id as an extra.
    row.performClick();
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals(11, open.getIntExtra("id", 0));

    ActivityController<FeedbackDetailActivity> detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup();
    TextView reply = detail.get().findViewById(R.id.revert);
    waitFor(() -> reply.getText().length() > 0 ? true : null);
    assertEquals("该问题已修复，请更新到最新版本后再试。", reply.getText().toString());
    assertEquals("登录后偶尔需要重新输入密码。",
        ((TextView) detail.get().findViewById(R.id.feed_back)).getText().toString());
    assertEquals(View.VISIBLE, detail.get().findViewById(R.id.ll_revert).getVisibility());
    synchronized (state()) {
      // Opening the detail marks feedback 11 read on the server, which leaves the expert with no
      // unread replies.
      assertEquals(1, MineState.of(state()).feedback(EXPERT, 11).is_read);
      assertEquals(0, MineState.of(state()).unreadReplies(EXPERT));
    }

    Clicks.tap(detail.get().findViewById(R.id.iv_left));
    // Takes the detail screen through its teardown so that the list is back on top; the test
    // expects the row's unread marker to be gone afterwards.
    detail.pause().stop().destroy();
    TestApp.idle();
    layout(rows);
    assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.message).getVisibility());
  }

  @Test
  public void aFeedbackWithoutReplyHidesTheReplyPart() throws Exception {
    Intent open = new Intent().putExtra("id", 12);
    FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
    TextView content = detail.findViewById(R.id.feed_back);
    waitFor(() -> content.getText().length() > 0 ? true : null);
    assertEquals("患者的糖化血红蛋白记录能否显示趋势图？", content.getText().toString());
    assertEquals(View.GONE, detail.findViewById(R.id.ll_revert).getVisibility());
  }

  /**
   * Finds the adapter position of a feedback id by scanning the loaded items, and throws an
   * AssertionError if no loaded row has that id.
   */
  private static int positionOf(MyFeedbackActivity list, int id) {
    for (int i = 0; i < list.adapter.getCount(); i++) {
      if (list.adapter.getItem(i).getId() == id) {
        return i;
      }
    }
    throw new AssertionError("no row " + id);
  }

  private static void layout(RecyclerView rows) {
    // measure(0, 0) passes an unspecified MeasureSpec of size 0, and layout then gives the list
    // fixed bounds of 480 by 4000.
    rows.measure(0, 0);
    rows.layout(0, 0, 480, 4000);
  }

  /**
   * Lays out an 800-high window at the end of the adapter, so the last rows and the footer get
   * views.
   */
  private static void showLastRow(RecyclerView rows) {
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    rows.measure(0, 0);
    rows.layout(0, 0, 480, 800);
  }

  /**
   * The footer sits at the adapter's last position. The check is true only if that position has a
   * laid-out view and the view contains the given id.
   */
  private static boolean footerShows(RecyclerView rows, int id) {
    View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
    return last != null && last.findViewById(id) != null;
  }

  private static ServerState state() {
    return TestApp.server.state();
  }

  private static List<MineState.Feedback> feedback() {
    // Reads the expert's feedback from MineState while holding the state's lock.
    synchronized (state()) {
      return MineState.of(state()).feedbackOf(EXPERT);
    }
  }
}
