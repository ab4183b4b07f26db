/*
 * Drives the circle hub, reached from the circle tab's avatar, and the follow, follower,
 * new-follower, mention, comment and like lists it leads to. Each test starts its own server
 * before signing in and stops it afterwards. Screens are opened through CircleSteps helpers, and
 * the results are checked both in the UI and in the server's social state. Badges are read from a
 * visible BadgeView beside each count. Several tests check that leaving a list clears its badge,
 * both on the current hub and on a freshly opened one. Others check that a notice switch turned
 * off hides the badge even though the server still counts the item as unread, and that lists page
 * in twenties.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.failPageThenRetry;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.find;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.inTab;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.open;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.row;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.shown;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.social;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.started;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.custom.BadgeView;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal hub, the follow lists, the notice lists and their switches,
 * each reached from the circle tab's avatar. Seed: the expert 1001 follows 2003 (who follows back)
 * and 3001; 2002 and 2005 are unread new followers; two posts @ the expert, two comments and three
 * likes are addressed to the expert.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleHubTest {
  /**
   * The signed-in expert. Server calls pair this id with role 2.
   */
  private static final int ME = 1001;

  @Before
  public void signIn() throws Exception {
    // The server must be running before signIn, since signing in talks to it.
    TestApp.startServer();
    TestApp.signIn();
  }

  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  /**
   * Opens the circle tab, taps its left avatar to reach MyCandyCircleActivity and waits until the
   * expert's name is shown, which means the hub's data has loaded.
   */
  private MyCandyCircleActivity hub() throws Exception {
    MainActivity main = CircleSteps.circleTab();
    MyCandyCircleActivity hub = open(main, inTab(main, R.id.iv_left));
    shown(hub, "李明华");
    return hub;
  }

  /** The badge over a hub count, or null when that count is hidden. */
  private static String badge(MyCandyCircleActivity hub, int id) {
    View target = hub.findViewById(id);
    if (target.getVisibility() != View.VISIBLE) return null;
    ViewGroup frame = (ViewGroup) target.getParent();
    for (int i = 0; i < frame.getChildCount(); i++) {
      View child = frame.getChildAt(i);
      if (child instanceof BadgeView && child.getVisibility() == View.VISIBLE) {
        return ((TextView) child).getText().toString();
      }
    }
    return null;
  }

  private static String text(MyCandyCircleActivity hub, int id) {
    return ((TextView) hub.findViewById(id)).getText().toString();
  }

  @Test
  public void hubShowsCountsAndBadgesAndLeadsOn() throws Exception {
    MyCandyCircleActivity hub = hub();
    // From the seed: the expert follows 2003 and 3001, making 2. The followers are 2003, 2002 and
    // 2005, making 3. The badges are 2 new followers, 2 posts mentioning the expert, 2 comments
    // and 3 likes.
    assertEquals("2", text(hub, R.id.attention_num));
    assertEquals("3", text(hub, R.id.by_attention_num));
    assertEquals("1", text(hub, R.id.dynamics_num));
    assertEquals("2", badge(hub, R.id.new_friend_num));
    assertEquals("2", badge(hub, R.id.aite_me_num));
    assertEquals("2", badge(hub, R.id.comment_me_num));
    assertEquals("3", badge(hub, R.id.praise_me_num));

    hub.findViewById(R.id.ll_my_dynamics).performClick();
    Intent mine = started(hub);
    assertEquals(HomepageActivity.class.getName(), mine.getComponent().getClassName());
    // My posts opens HomepageActivity for the expert's own id and role 2.
    assertEquals(ME, mine.getIntExtra("user_id", 0));
    assertEquals(2, mine.getIntExtra("role_type", 0));
  }

  @Test
  public void followingListUnfollowsFromARow() throws Exception {
    MyCandyCircleActivity hub = hub();
    AttentionActivity following = open(hub, hub.findViewById(R.id.ll_attention));
    shown(following, "刘思雨");
    // The row's follow button unfollows 3001. The row disappears, and the server no longer has
    // 1001, role 2, following 3001, role 1.
    row(following, "控糖小助手").findViewById(R.id.tv_attention).performClick();
    waitFor(() -> find(following.getWindow().getDecorView(), "控糖小助手") == null ? true : null);
    assertFalse(social().follows(ME, 2, 3001, 1));
    assertTrue(texts(following.getWindow().getDecorView()).contains("刘思雨"));

    row(following, "刘思雨").performClick();
    Intent home = started(following);
    // Tapping 刘思雨's row opens that user's homepage, user 2003 with role 1.
    assertEquals(2003, home.getIntExtra("user_id", 0));
    assertEquals(1, home.getIntExtra("role_type", 0));
  }

  @Test
  public void followersListFollowsBackBothWays() throws Exception {
    MyCandyCircleActivity hub = hub();
    AttentionActivity followers = open(hub, hub.findViewById(R.id.ll_by_attention));
    shown(followers, "孙丽娜");
    assertTrue(texts(followers.getWindow().getDecorView()).containsAll(Arrays.asList("张建国", "刘思雨")));
    View button = row(followers, "张建国").findViewById(R.id.tv_attention);
    button.performClick();
    // Following 2002 back gives a focus status of 2 on the server. The test then waits for the
    // list's own entry to show is_follow_tog 2 before tapping again.
    waitFor(() -> social().follows(ME, 2, 2002, 1) ? true : null);
    assertEquals(2, social().focusStatus(social().user(ME, 2), 2002, 1));
    waitFor(() -> followers.adapter.getAllData().stream()
        .filter(b -> b.getFollow_user_id() == 2002 && b.getIs_follow_tog() == 2).findFirst().orElse(null));

    row(followers, "张建国").findViewById(R.id.tv_attention).performClick();
    // The second tap undoes the follow. The lambda returns null while the follow still exists, and
    // the status falls to 0.
    waitFor(() -> social().follows(ME, 2, 2002, 1) ? null : true);
    assertEquals(0, social().focusStatus(social().user(ME, 2), 2002, 1));
  }

  @Test
  public void followsMadeInOneSecondListNewestFirst() throws Exception {
    MyCandyCircleActivity hub = hub();
    AttentionActivity followers = open(hub, hub.findViewById(R.id.ll_by_attention));
    row(followers, "孙丽娜").findViewById(R.id.tv_attention).performClick();
    waitFor(() -> social().follows(ME, 2, 2005, 1) ? true : null);
    row(followers, "张建国").findViewById(R.id.tv_attention).performClick();
    waitFor(() -> social().follows(ME, 2, 2002, 1) ? true : null);
    // Both new follows get the same add_time. 2002 was followed after 2005, so 张建国 must still list
    // above 孙丽娜 even though the two times are equal.
    long second = SocialState.now();
    for (SocialState.Follow follow : social().following(social().user(ME, 2))) { // both in one second
      if (follow.followed_user_id == 2002 || follow.followed_user_id == 2005) follow.add_time = second;
    }
    AttentionActivity following = open(hub, hub.findViewById(R.id.ll_attention));
    shown(following, "孙丽娜");
    List<String> rows = texts(following.getWindow().getDecorView());
    assertTrue(rows.toString(), rows.contains("张建国") && rows.indexOf("张建国") < rows.indexOf("孙丽娜"));
  }

  @Test
  public void newFollowersAreFollowedBackAndClearTheirBadge() throws Exception {
    MyCandyCircleActivity hub = hub();
    AttentionActivity newcomers = open(hub, hub.findViewById(R.id.ll_new_friend));
    shown(newcomers, "孙丽娜");
    shown(newcomers, "张建国");
    // 刘思雨 (2003) is a follower but not a new one, so the new-follower list leaves that user out.
    assertFalse(texts(newcomers.getWindow().getDecorView()).contains("刘思雨"));
    View followBack = row(newcomers, "张建国").findViewById(R.id.tv_attention);
    // The button's background shows the add-follow image before the tap and the mutual-follow
    // image after it.
    assertEquals(R.mipmap.add_attention2x, shadowOf(followBack.getBackground()).getCreatedFromResId());
    followBack.performClick();
    waitFor(() -> social().follows(ME, 2, 2002, 1) ? true : null);
    waitFor(() -> shadowOf(row(newcomers, "张建国").findViewById(R.id.tv_attention).getBackground())
        .getCreatedFromResId() == R.mipmap.each_attention2x ? true : null);
    // Going back clears the badge on this hub and on a newly opened one, and the server's unread
    // follow count drops to 0.
    newcomers.onBackPressed();
    assertNull(badge(hub, R.id.new_friend_num));
    assertEquals(0, social().unread(social().user(ME, 2), SocialState.FOLLOW));
    assertNull(badge(hub(), R.id.new_friend_num));
  }

  @Test
  public void newFollowerSwitchIsSentAndStopsTheCount() throws Exception {
    MyCandyCircleActivity hub = hub();
    AttentionActivity newcomers = open(hub, hub.findViewById(R.id.ll_new_friend));
    NewFriendSetActivity settings = open(newcomers, shown(newcomers, "设置"));
    SwitchButton sw = (SwitchButton) settings.findViewById(R.id.switch_button_sound);
    waitFor(() -> sw.isChecked() && TestApp.networkIdle() ? true : null);
    // toggle(false) turns the switch off. The test waits for the server's is_news_follow to read
    // 0, which shows the change was saved.
    sw.toggle(false);
    waitFor(() -> social().user(ME, 2).is_news_follow == 0 ? true : null);

    // A new follower adds one unread follow on the server. The hub must still show no badge,
    // because the switch is off.
    social().follow(2004, 1, ME, 2, true);
    assertEquals(1, social().unread(social().user(ME, 2), SocialState.FOLLOW));
    assertNull(badge(hub(), R.id.new_friend_num));
  }

  @Test
  public void atMeOpensThePostAndClearsItsBadge() throws Exception {
    MyCandyCircleActivity hub = hub();
    AiteActivity atMe = open(hub, hub.findViewById(R.id.ll_aite_me));
    shown(atMe, "孙丽娜");
    row(atMe, "张建国").performClick();
    Intent post = started(atMe);
    assertEquals(CommentDetialActivity.class.getName(), post.getComponent().getClassName());
    // The mention opens post 3 in CommentDetialActivity with "from" set to 400.
    assertEquals(3, post.getIntExtra("newsId", 0));
    assertEquals(400, post.getIntExtra("from", 0));
    atMe.onBackPressed();
    assertNull(badge(hub, R.id.aite_me_num));
    assertNull(badge(hub(), R.id.aite_me_num));
  }

  @Test
  public void commentsOnMeOpenThePostOrTheThread() throws Exception {
    MyCandyCircleActivity hub = hub();
    CommentMeActivity onMe = open(hub, hub.findViewById(R.id.ll_comment_me));
    row(onMe, "王秀兰").performClick();
    Intent post = started(onMe);
    assertEquals(CommentDetialActivity.class.getName(), post.getComponent().getClassName());
    // A comment on a post opens that post at comment 4. A reply opens ReplyListsActivity for
    // comment 1 instead.
    assertEquals(4, post.getIntExtra("newsId", 0));
    assertEquals(4, post.getIntExtra("news_comment_id", 0));
    row(onMe, "张建国").performClick();
    Intent thread = started(onMe);
    assertEquals(ReplyListsActivity.class.getName(), thread.getComponent().getClassName());
    assertEquals(1, thread.getIntExtra("newsCommentId", 0));
    // Leaving through the toolbar's back icon clears the badge as well.
    onMe.findViewById(R.id.iv_left).performClick();
    assertNull(badge(hub, R.id.comment_me_num));
    assertNull(badge(hub(), R.id.comment_me_num));
  }

  @Test
  public void myCommentsOpenTheirPost() throws Exception {
    MyCandyCircleActivity hub = hub();
    MyCommentActivity mine = open(hub, hub.findViewById(R.id.ll_i_commented));
    shown(mine, "餐后快走很好，注意心率不要太快，循序渐进。");
    row(mine, "恭喜！产后也要记得复查血糖。").performClick();
    Intent post = started(mine);
    // My comment opens its post, 8, with "from" set to 100.
    assertEquals(8, post.getIntExtra("newsId", 0));
    assertEquals(100, post.getIntExtra("from", 0));
  }

  @Test
  public void likesOnMeOpenThePostAndClearTheirBadge() throws Exception {
    MyCandyCircleActivity hub = hub();
    LikeMineActivity onMe = open(hub, hub.findViewById(R.id.ll_praise_me));
    shown(onMe, "刘思雨");
    // waitFor returns the lambda's value, so the list must hold all 3 likes on the expert.
    assertEquals(3, waitFor(() -> onMe.adapter.getCount() == 3 ? 3 : null).intValue());
    assertTrue(texts(onMe.getWindow().getDecorView()).contains("ta赞了你的评论"));
    row(onMe, "刘思雨").performClick();
    assertEquals(4, started(onMe).getIntExtra("newsId", 0));
    onMe.onBackPressed();
    assertNull(badge(hub, R.id.praise_me_num));
    assertNull(badge(hub(), R.id.praise_me_num));
  }

  @Test
  public void myLikesOpenThePost() throws Exception {
    MyCandyCircleActivity hub = hub();
    MyLikesActivity mine = open(hub, hub.findViewById(R.id.ll_i_praise));
    shown(mine, "我赞了这条动态");
    row(mine, "刘思雨").performClick();
    Intent post = started(mine);
    assertEquals(2, post.getIntExtra("newsId", 0));
    // My like opens post 2 with "from" set to 500.
    assertEquals(500, post.getIntExtra("from", 0));
  }

  @Test
  public void myLikesFailedPageShowsRetryAndRetryLoadsIt() throws Exception {
    // 21 new posts liked by the expert, plus the seeded likes, make more than one page of 20.
    for (int i = 0; i < 21; i++) {
      SocialState.Post post = social().addPost(social().user(2004, 1), "第" + i + "条", new ArrayList<>(),
          new ArrayList<>(), 0, "", "");
      social().like(ME, 2, post.news_id, 0, true);
    }
    // All likes by 1001 with role 2, counted on the server, including the seeded ones.
    int all = (int) social().likes.stream().filter(like -> like.like_user_id == ME && like.role_type == 2).count();
    MyCandyCircleActivity hub = hub();
    MyLikesActivity mine = open(hub, hub.findViewById(R.id.ll_i_praise));
    waitFor(() -> mine.adapter.getCount() == 20 && TestApp.networkIdle() ? true : null);
    // Starts with the first 20 rows loaded. The CircleSteps step handles the next page's failure
    // and the retry.
    failPageThenRetry(mine, mine.recyclerView, 20);
    waitFor(() -> mine.adapter.getCount() == all ? true : null);
    // The distinct news ids equal the total, so the retried page added no row twice.
    assertEquals(all, mine.adapter.getAllData().stream().map(like -> like.getNews_id()).distinct().count());
  }

  @Test
  public void noticeSwitchTurnsTheAtCountOff() throws Exception {
    MyCandyCircleActivity hub = hub();
    AiteActivity atMe = open(hub, hub.findViewById(R.id.ll_aite_me));
    AiteSettingActivity settings = open(atMe, shown(atMe, "设置"));
    // The switch must first load as checked and the network must be idle, so the tap is not
    // overwritten by the load.
    waitFor(() -> settings.switchBtn.isChecked() && TestApp.networkIdle() ? true : null);
    settings.switchBtn.toggle(false);
    waitFor(() -> social().user(ME, 2).is_news_at == 0 ? true : null);
    // Turning off the mention notice leaves the like notice on the server untouched.
    assertEquals(1, social().user(ME, 2).is_news_like);

    social().addPost(social().user(2004, 1), "@李明华 请教一下", new ArrayList<>(),
        Collections.singletonList(at()), 0, "", "");
    // A new mention of the expert must not bring back the badge while the switch is off.
    assertNull(badge(hub(), R.id.aite_me_num));
  }

  @Test
  public void noticeListsPageByTwenty() throws Exception {
    // 23 mentions plus the 2 seeded ones make 25. The first page holds 20, and scrolling to row 20
    // loads the remaining 5 as page 2.
    for (int i = 0; i < 23; i++) {
      social().addPost(social().user(2004, 1), "@李明华 第" + i + "次请教", new ArrayList<>(),
          Collections.singletonList(at()), 0, "", "");
    }
    MyCandyCircleActivity hub = hub();
    assertEquals("25", badge(hub, R.id.aite_me_num));
    AiteActivity atMe = open(hub, hub.findViewById(R.id.ll_aite_me));
    waitFor(() -> atMe.adapter.getCount() == 20 ? true : null);
    atMe.recyclerView.getRecyclerView().scrollToPosition(20);
    waitFor(() -> atMe.adapter.getCount() == 25 ? true : null);
    assertEquals(2, atMe.pageNum);
  }

  /**
   * Mention entry for the expert, with role_type_ed 2, as attached to test posts.
   */
  private static SocialState.AtUser at() {
    SocialState.AtUser at = new SocialState.AtUser();
    at.user_id = ME;
    at.nick_name = "李明华";
    at.role_type_ed = 2;
    return at;
  }
}
