/*
 * Exercises HomepageActivity and MyDynamicsActivity against the shared test server. open builds a
 * homepage from a user_id and role_type intent, and social() reads the server's SocialState so
 * each test can check the server-side effect of a UI action. Tests wait for shown texts, and
 * usually for network idle, before they act. Tests that add posts mark them deleted in a finally
 * block, because the other tests expect user 1001 to have exactly one post.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.server.SocialState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /**
   * Read again on each call, so assertions see the server's state after the app's requests rather
   * than a snapshot.
   */
  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** Opened as the ranking row or an avatar opens it: user_id and role_type. */
  static HomepageActivity open(int userId, int roleType) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageActivity.class)
        .putExtra("user_id", userId).putExtra("role_type", roleType);
    // setup() takes the activity through create, start and resume, so the page starts loading as
    // soon as it is returned.
    return Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
  }

  @Test
  public void anotherUsersPageShowsPostsAndTakesAFollow() throws Exception {
    HomepageActivity page = open(2002, 1);
    // The post-count header and an idle network together mean the page's requests have finished
    // before the counts are read.
    waitFor(() -> Views.shows(page, "全部动态（1）") && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertTrue(Views.shows(page, "张建国"));
    assertTrue(Views.shows(page, "晚饭后快走四十分钟"));
    TextView followers = (TextView) page.findViewById(R.id.by_attention_num);
    // Nobody follows user 2002 yet, so the follower count starts at "0".
    assertEquals("0", followers.getText().toString());

    page.findViewById(R.id.view_attention).performClick();
    // The count goes from 0 to 1 only after the follow request succeeds, so the test polls for
    // "1".
    waitFor(() -> "1".equals(followers.getText().toString()) ? true : null);
    // The server now records user 1001 with role 2 following user 2002 with role 1.
    assertTrue(social().follows(1001, 2, 2002, 1));
  }

  @Test
  public void myPageDeletesMyPost() throws Exception {
    // The signed-in user's own page (1001, role 2), which has one seeded post.
    HomepageActivity page = open(1001, 2);
    waitFor(() -> Views.shows(page, "全部动态（1）") ? true : null);
    assertTrue(Views.shows(page, "提醒各位糖友"));

    // Delete on the only row opens a TwoButtonDialog, and confirming it sends the delete request.
    Views.find(page.findViewById(R.id.hzlv), "删除").performClick();
    TwoButtonDialog dialog = (TwoButtonDialog) ShadowDialog.getLatestDialog();
    Views.find(dialog.getWindow().getDecorView(), "确定").performClick();
    waitFor(() -> !Views.shows(page, "提醒各位糖友") ? true : null);
    // Post 4 is that seeded post, and the server no longer returns it once it has been deleted.
    assertNull(social().post(4));
    assertFalse(Views.shows(page, "全部动态（1）"));
  }

  @Test
  public void deletingOnALongPageCountsDownFromTheTotal() throws Exception {
    List<SocialState.Post> added = new ArrayList<>();
    // Eleven added posts plus the seeded one make 12, more than the first page of 10 rows that the
    // next wait expects.
    for (int i = 1; i <= 11; i++) {
      added.add(social().addPost(social().user(1001, 2), "第" + i + "条", new ArrayList<>(), new ArrayList<>(), 0, "", ""));
    }
    try {
      HomepageActivity page = open(1001, 2);
      waitFor(() -> page.conversations.size() == 10 && TestApp.networkIdle() ? true : null);
      // total is 12 here; the header shows this server total, not the 10 rows loaded, so after one
      // delete it must read 11.
      int total = social().postsOf(social().user(1001, 2)).size();
      assertEquals("全部动态（" + total + "）", page.commentNumView.getText().toString());
      // The first delete button belongs to the top row, the latest added post "第11条", which is the
      // text the wait below expects to vanish.
      Views.find(page.findViewById(R.id.hzlv), "删除").performClick();
      TwoButtonDialog dialog = (TwoButtonDialog) ShadowDialog.getLatestDialog();
      Views.find(dialog.getWindow().getDecorView(), "确定").performClick();
      waitFor(() -> !Views.shows(page, "第11条") ? true : null);
      assertEquals("全部动态（" + (total - 1) + "）", page.commentNumView.getText().toString());
    } finally {
      // Marked deleted rather than removed, which hides them from the post counts that later tests
      // check.
      added.forEach(post -> post.deleted = true); // the other tests count my one post
    }
  }

  @Test
  public void theEndOfAHomepageSaysThereIsNoMore() throws Exception {
    HomepageActivity page = open(1001, 2);
    waitFor(() -> Views.shows(page, "全部动态（1）") && TestApp.networkIdle() ? true : null);
    // With only one post there is nothing more to load, so dragging past the end shows the no-more
    // footer and not the load-failure text.
    TestApp.dragUpAtEnd(page.mHzlv);
    waitFor(() -> Views.shows(page, "没有更多了") ? true : null);
    assertFalse(Views.shows(page, "加载失败"));
  }

  @Test
  public void myPostsLoadTheirSecondPage() throws Exception {
    List<SocialState.Post> added = new ArrayList<>();
    // Ten added posts plus the seeded one make 11, so the header reads 11 and the second page
    // holds the one post beyond the first ten.
    for (int i = 1; i <= 10; i++) {
      added.add(social().addPost(social().user(1001, 2), "第" + i + "条", new ArrayList<>(), new ArrayList<>(), 0, "", ""));
    }
    try {
      MyDynamicsActivity mine = Robolectric.setupActivity(MyDynamicsActivity.class); // as `start MyDynamicsActivity` opens it
      waitFor(() -> Views.shows(mine, "全部动态（11）") && TestApp.networkIdle() ? true : null);
      TestApp.dragUpAtEnd(mine.mHzlv);
      // The adapter reaching 11 rows shows that the second page was appended to the first.
      waitFor(() -> mine.adapter.getCount() == 11 ? true : null);
    } finally {
      added.forEach(post -> post.deleted = true); // the other tests count my one post
    }
  }
}
