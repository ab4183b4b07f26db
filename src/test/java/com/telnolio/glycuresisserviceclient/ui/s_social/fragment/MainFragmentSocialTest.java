/*
 * Tests the circle tab of MainActivity. openTab taps the bottom bar's "糖友圈" entry, finds the
 * MainFragmentSocial among the attached fragments, and waits until its three feeds exist and the
 * first has rows. newsOf reads a feed's adapter back as post texts so they can be compared with
 * the server's SocialState. The tests cover the ranking and header buttons' intents, the following
 * feed and its empty view, deleting a post from a feed (including while its row is rebound to
 * another post), the hub badge after a pull, and paging the square.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.AddDynamicActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.SearchSocialActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.MyCandyCircleActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.Views;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentSocialTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** The main screen with the circle tab tapped, once its topics and first feed have come. */
  static MainFragmentSocial openTab(MainActivity main) throws Exception {
    Views.find(main.findViewById(R.id.main_bottom), "糖友圈").performClick();
    TestApp.idle();
    MainFragmentSocial tab = null;
    // The loop keeps the last MainFragmentSocial it finds; tab stays null if none is attached.
    for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof MainFragmentSocial) {
        tab = (MainFragmentSocial) fragment;
      }
    }
    // Copied into a final local so the lambda below can capture it.
    final MainFragmentSocial shown = tab;
    // The three feeds are indexed 0 广场, 1 推荐, 2 关注, the order in which the tests pick them by
    // label.
    waitFor(() -> shown.fragments.size() == 3 && shown.fragments.get(0).adapter.getCount() > 0 && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    return shown;
  }

  static List<String> newsOf(SocialFeedFragment feed) {
    List<String> news = new ArrayList<>();
    for (Object row : feed.adapter.getAllData()) {
      // Each row is a ConversationBean.ResultBean, and getNews gives the post's text.
      news.add(((ConversationBean.ResultBean) row).getNews());
    }
    return news;
  }

  @Test
  public void tabShowsTopicsRankingFeedsAndOpensHubAndPublisher() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainFragmentSocial tab = openTab(main);
    waitFor(() -> Views.find(tab.mLayoutRanking, "刘思雨") != null ? true : null);
    // Only one of the topic names needs to be on screen.
    assertTrue(Views.shows(main, "胰岛素使用心得") || Views.shows(main, "控糖饮食经验") || Views.shows(main, "运动打卡"));
    assertTrue(Views.shows(main, "广场") && Views.shows(main, "推荐") && Views.shows(main, "关注"));
    // 广场: every live post, the pinned one first.
    assertEquals(social().livePosts().size(), tab.fragments.get(0).adapter.getCount());
    // Row 0 of the square is the pinned welcome post.
    assertTrue(newsOf(tab.fragments.get(0)).get(0).startsWith("欢迎来到糖友圈"));
    assertTrue(Views.shows(main, "欢迎来到糖友圈"));

    // Views.click climbs from the name to the clickable ranking row; that row opens user 2003 with
    // role 1.
    assertTrue(Views.click(tab.mLayoutRanking, "刘思雨"));
    Intent homepage = shadowOf(main).getNextStartedActivity();
    assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
    assertEquals(2003, homepage.getIntExtra("user_id", 0));
    assertEquals(1, homepage.getIntExtra("role_type", 0));
    tab.mLayoutSearch.performClick();
    assertEquals(SearchSocialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // The left header icon opens the hub and the right one opens the publisher, each checked by
    // the intent it starts.
    tab.ivLeft.performClick();
    Intent hub = shadowOf(main).getNextStartedActivity();
    assertEquals(MyCandyCircleActivity.class.getName(), hub.getComponent().getClassName());
    tab.ivRight.performClick();
    Intent publish = shadowOf(main).getNextStartedActivity();
    assertEquals(AddDynamicActivity.class.getName(), publish.getComponent().getClassName());
  }

  @Test
  public void followingFeedShowsFollowedPostsThenRecommendedUsersWhenEmpty() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainFragmentSocial tab = openTab(main);
    Views.find(tab.mIndicator, "关注").performClick();
    SocialFeedFragment following = tab.fragments.get(2);
    // adapter and recyclerView are checked for null first, since the 关注 page may not have built
    // them yet when its tab is tapped.
    waitFor(() -> following.adapter != null && following.recyclerView != null && following.adapter.getCount() > 0 ? true : null);
    // The expert follows 刘思雨 (post 2) and 控糖小助手 (post 1).
    List<String> news = newsOf(following);
    // Exactly the two posts of the two followed users.
    assertEquals(2, news.size());
    assertTrue(news.get(0).startsWith("今天的早餐"));

    // Both unfollows run while holding the state's monitor, so any code that synchronizes on it
    // sees both changes or neither.
    synchronized (TestApp.server.state()) {
      social().follow(1001, 2, 2003, 1, false);
      social().follow(1001, 2, 3001, 1, false);
    }
    // Reloads the following feed from its first page, now with nobody followed.
    following.loadData(true);
    View empty = following.recyclerView.getEmptyView();
    // With no followed posts, the adapter is empty and the empty view lists recommended users, 王秀兰
    // among them.
    waitFor(() -> following.adapter.getCount() == 0 && Views.find(empty, "推荐关注") != null
        && Views.find(empty, "王秀兰") != null ? true : null);
  }

  @Test
  public void myPostDeletedFromAFeedLeavesIt() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainFragmentSocial tab = openTab(main);
    Views.find(tab.mIndicator, "推荐").performClick();
    // waitFor returns the first delete button once the 推荐 page shows one; that row is the user's
    // seeded post 4.
    waitFor(() -> Views.find(tab.fragments.get(1).getView(), "删除")).performClick();
    // Views.click is used because the "确定" text itself may not be clickable, so it clicks the
    // enclosing clickable view.
    Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    waitFor(() -> social().post(4) == null && !Views.shows(main, "提醒各位糖友") ? true : null);
  }

  @Test
  public void myPostDeletedWhileItsRowIsReboundLeavesTheOtherPosts() throws Exception {
    // A fresh post of the user's own, so this test deletes it and leaves seeded post 4 alone.
    SocialState.Post mine = social().addPost(social().user(1001, 2), "这条马上删掉", new ArrayList<>(), new ArrayList<>(), 0, "", "");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SocialFeedFragment square = openTab(main).fragments.get(0);
    // Scrolls to the post's index so its row is bound and can be found.
    square.recyclerView.getRecyclerView().scrollToPosition(newsOf(square).indexOf("这条马上删掉"));
    View text = waitFor(() -> Views.find(square.getView(), "这条马上删掉"));
    BaseViewHolder row = (BaseViewHolder) square.recyclerView.getRecyclerView().findContainingViewHolder(text);
    Views.find(row.itemView, "删除").performClick();
    Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    // before the answer comes, a scroll binds the row to another post
    square.adapter.bindViewHolder(row, row.getAdapterPosition() == 0 ? 1 : 0);
    List<String> others = newsOf(square);
    // The expected list is the feed as it was before, minus only the deleted post.
    others.remove("这条马上删掉");
    // Waits for the server to drop the post and the network to go idle; the idle after that lets
    // the feed apply the answer before comparing.
    waitFor(() -> social().post(mine.news_id) == null && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertEquals(others, newsOf(square));
  }

  @Test
  public void pullToRefreshShowsTheHubBadge() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainFragmentSocial tab = openTab(main);
    // true adds user 2004 as a new follower of 1001, one more unread follow.
    social().follow(2004, 1, 1001, 2, true); // a new follower: only the pull's answer counts it
    // What a pull on the tab's refresh layout starts (its animation never settles under the test looper).
    new SocialPullToRefreshHandler(tab).onRefreshBegin(tab.refresh);
    SocialState.User me = social().user(1001, 2);
    // The badge reads the sum of the four unread counts as text; for example, 1 unread follow and
    // nothing else unread gives "1".
    String expected = "" + (social().unread(me, SocialState.FOLLOW) + social().unread(me, SocialState.COMMENT)
        + social().unread(me, SocialState.LIKE) + social().unread(me, SocialState.AT));
    TextView badge = waitFor(() -> {
      TextView shown = Views.find(tab.getView(), expected);
      // The class-name check stops some other TextView that happens to show the same number from
      // matching.
      return shown != null && shown.getClass().getSimpleName().equals("BadgeView") ? shown : null;
    });
    assertEquals(View.VISIBLE, badge.getVisibility());
  }

  @Test
  public void scrollingToTheEndOfTheSquareLoadsTheNextPage() throws Exception {
    // The 25 posts are added together under the state's monitor before the main screen opens.
    synchronized (TestApp.server.state()) {
      SocialState.User runner = social().user(3002, 1);
      for (int i = 1; i <= 25; i++) {
        social().addPost(runner, "打卡第" + i + "天", new ArrayList<>(), new ArrayList<>(), 2, "", "");
      }
    }
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainFragmentSocial tab = openTab(main);
    SocialFeedFragment square = tab.fragments.get(0);
    // The first page holds 20 rows, fewer than the live posts now on the server.
    assertEquals(20, square.adapter.getCount());
    // Scrolling to an index equal to the row count, past the last row, reaches the end of the list
    // where the next page is requested.
    square.recyclerView.getRecyclerView().scrollToPosition(square.adapter.getCount());
    int all = social().livePosts().size();
    waitFor(() -> {
      // Each round idles the main looper 20 ms, so the scroll and the load-more callbacks can run
      // before the count is checked.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return square.adapter.getCount() == all ? true : null;
    });
    // Row 0 is the pinned post and row 1 is the newest post, "打卡第25天", the last one added.
    assertEquals("打卡第25天", newsOf(square).get(1));
  }
}
