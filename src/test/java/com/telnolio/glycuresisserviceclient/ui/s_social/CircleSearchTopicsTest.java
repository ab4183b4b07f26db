/*
 * Drives the circle tab's search, star ranking and topic screens under Robolectric against a test
 * server that is started and signed into before each test and stopped after it. Each test reaches
 * a screen by clicking a view in the circle tab's fragment and building the activity from the
 * intent that click started, using the CircleSteps helpers. It then acts on the views and checks
 * both the screen's adapters and the server-side SocialState. Waits are written as `condition ?
 * true : null` because waitFor takes a lambda that returns a value, and some calls use that value,
 * such as a row view or a found item. Where a test checks networkIdle and then calls TestApp.idle,
 * pending requests finish and their UI callbacks run before the asserts.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.failPageThenRetry;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.inTab;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.open;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.row;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.shown;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.social;
import static com.telnolio.glycuresisserviceclient.ui.s_social.CircleSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Search (hot keywords, users and posts, history, more users), the star
 * ranking and the topics, each reached from the circle tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTopicsTest {
  /**
   * User id passed as the first argument of social().follows when the ranking test checks the
   * follow it made.
   */
  private static final int ME = 1001;

  /**
   * The server is started before signing in, and both happen before every test.
   */
  @Before
  public void signIn() throws Exception {
    TestApp.startServer();
    TestApp.signIn();
  }

  /**
   * JUnit runs this even when the test fails, so each test's server is stopped.
   */
  @After
  public void stopServer() {
    TestApp.stopServer();
  }

  /**
   * The click starts the search screen, and open builds that screen from the intent the click
   * started.
   */
  private static SearchSocialActivity search(MainActivity main) throws Exception {
    return open(main, inTab(main, R.id.linear_search));
  }

  /**
   * Opens the search screen with its history loader (a thread of its own) held back until the
   * screen is laid out and idle: the late timing, about one opening in ten, at which a view
   * touched from that thread throws and the window stops laying out.
   */
  private static SearchSocialActivity searchLoadingLate(MainActivity main) throws Exception {
    inTab(main, R.id.linear_search).performClick();
    ActivityController<SearchSocialActivity> screen =
        Robolectric.buildActivity(SearchSocialActivity.class, started(main));
    CountDownLatch laidOut = new CountDownLatch(1);
    // The list is set on the activity before setup() runs its lifecycle, so it is already in place
    // when loading starts. Any thread that calls clear() on it blocks on laidOut. An interrupt
    // becomes an AssertionError, so the test fails instead of going on.
    screen.get().historyList = new ArrayList<String>() {
      @Override
      public void clear() {
        try {
          laidOut.await();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
        super.clear();
      }
    };
    SearchSocialActivity search = screen.setup().get();
    // Waiting for a hot keyword to show means the screen has been laid out.
    shown(search, "运动打卡");
    // Draining network work and queued UI tasks before the release puts the loader's view updates
    // after the screen is idle.
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    // Releasing the latch lets the loader's clear() go on, and it then refills the history on its
    // own thread.
    laidOut.countDown();
    return search;
  }

  /**
   * An empty keyword goes through here as well, which the history test uses to get the prompt
   * toast.
   */
  private static void searchFor(SearchSocialActivity search, String keyword) {
    search.mSearchView.setText(keyword);
    search.mBtnSearch.performClick();
  }

  @Test
  public void searchFindsUsersAndPostsFromAHotKeyword() throws Exception {
    SearchSocialActivity search = search(CircleSteps.circleTab());
    // Tapping a hot keyword only fills the search box; the search itself runs on the button click.
    shown(search, "运动打卡").performClick();
    assertEquals("运动打卡", search.mSearchView.getText().toString());
    search.mBtnSearch.performClick();
    waitFor(() -> search.results.size() == 2 ? true : null);
    // List position 1 is results.get(0), which is news 3 (see the next test), so the list carries
    // one row ahead of the results.
    search.mLvResult.performItemClick(null, 1, 0);
    assertEquals(3, started(search).getIntExtra("newsId", 0));

    searchFor(search, "糖友");
    // The more-users row showing is the sign that the user results have arrived; four users are
    // listed inline.
    shown(search, "更多");
    assertEquals(4, search.friends.size());
    row(search, "王秀兰").performClick();
    Intent home = started(search);
    assertEquals(2001, home.getIntExtra("user_id", 0));
    assertEquals(1, home.getIntExtra("role_type", 0));
  }

  @Test
  public void aPostDeletedAfterTheSearchTakesNoLikeFromItsRow() throws Exception {
    SearchSocialActivity search = search(CircleSteps.circleTab());
    searchFor(search, "运动打卡");
    // getChildAt counts visible children, so the row index is taken relative to the first visible
    // position. Requiring more than two children makes sure that row is laid out.
    View row = waitFor(() -> search.results.size() == 2 && search.mLvResult.getChildCount() > 2
        ? search.mLvResult.getChildAt(1 - search.mLvResult.getFirstVisiblePosition()) : null);
    assertEquals(3, search.results.get(0).getNews_id());
    // The post is deleted on the server after its row was shown, so the like is sent for a post
    // that no longer exists.
    social().deletePost(social().post(3));

    row.findViewById(R.id.layout_like).performClick();
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    // The row keeps its no-likes label and the bean keeps like_status 0 after the failed like.
    assertEquals("赞", ((TextView) row.findViewById(R.id.tv_num_like)).getText().toString());
    assertEquals(0, search.results.get(0).getLike_status());
  }

  @Test
  public void moreMatchingUsersListsThemAll() throws Exception {
    SearchSocialActivity search = search(CircleSteps.circleTab());
    searchFor(search, "糖友");
    MoreFriendsActivity more = open(search, row(search, "更多"));
    // The keyword reaches the more-users screen as the "keywords" extra.
    assertEquals("糖友", more.getIntent().getStringExtra("keywords"));
    // The more-users screen lists five users, one more than the four shown inline in the search
    // results.
    waitFor(() -> more.adapter.getCount() == 5 ? true : null);
    assertEquals("周海峰", more.adapter.getItem(4).getNick_name());
    row(more, "孙丽娜").performClick();
    assertEquals(2005, started(more).getIntExtra("user_id", 0));
  }

  @Test
  public void searchHistoryIsKeptOnceAndCleared() throws Exception {
    MainActivity main = CircleSteps.circleTab();
    SearchSocialActivity first = search(main);
    searchFor(first, "胰岛素");
    // Waiting for the first results puts a finished search in history before the repeat and the
    // next keyword are sent.
    waitFor(() -> first.results.isEmpty() ? null : true);
    searchFor(first, "胰岛素");
    searchFor(first, "跑步");
    // An empty search shows the prompt toast, and the history test expects it not to be stored.
    searchFor(first, "");
    assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());

    // Reopening through searchLoadingLate makes the history checks also cover a loader that
    // finishes after layout.
    SearchSocialActivity again = searchLoadingLate(main);
    shown(again, again.getString(R.string.clear_search_history));
    // Two entries: the repeated keyword is kept once and the empty search is not kept at all.
    assertEquals(2, again.historyList.size());
    assertTrue(again.historyList.contains("胰岛素"));
    again.mBtnClearHistory.performClick();
    assertTrue(again.historyList.isEmpty());
    assertEquals(0, again.mLvHistory.getAdapter().getCount());
    // A fresh search screen also starts with empty history, so the clear reached the stored
    // history and not just this screen's list.
    assertTrue(search(main).historyList.isEmpty());
  }

  @Test
  public void rankingListsTheStarsAndFollowsFromARow() throws Exception {
    MainActivity main = CircleSteps.circleTab();
    ControlGlucoseRankingActivity ranking = open(main, inTab(main, R.id.layout_more_ranking));
    shown(ranking, "刘思雨");
    List<SocialState.User> stars = social().ranking();
    // The screen shows as many rows as the server's ranking holds.
    assertEquals(stars.size(), ranking.adapter.getCount());
    assertEquals("刘思雨", ranking.adapter.getItem(0).getNick_name());
    assertEquals(2, ranking.adapter.getItem(0).getFocus_status());

    row(ranking, "王秀兰").findViewById(R.id.tv_attention).performClick();
    // The follow goes to the server, recorded as follower ME with role 2 following user 2001 with
    // role 1.
    waitFor(() -> social().follows(ME, 2, 2001, 1) ? true : null);
    // The wait returns the matching star or null. It passes once the adapter's copy of user 2001
    // also shows focus_status 1.
    waitFor(() -> ranking.adapter.getAllData().stream()
        .filter(star -> star.getUser_id() == 2001 && star.getFocus_status() == 1).findFirst().orElse(null));
    row(ranking, "刘思雨").performClick();
    assertEquals(2003, started(ranking).getIntExtra("user_id", 0));
  }

  @Test
  public void topicsListByHeatThenByTime() throws Exception {
    MainActivity main = CircleSteps.circleTab();
    TopicsListActivity topics = open(main, inTab(main, R.id.tv_more_conversation));
    shown(topics, "#控糖达人评选#");
    // Four topics in heat order; the first and the last titles pin down that order.
    assertEquals(4, topics.adapter.getCount());
    assertEquals("控糖达人评选", topics.adapter.getItem(0).getTitle());
    assertEquals("胰岛素使用心得", topics.adapter.getItem(3).getTitle());

    topics.mTvRight.performClick();
    // The sort menu is a PopupWindow, so it is reached through the application shadow's latest
    // popup and not through the activity's views.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.layout_high_to_low).performClick();
    // The right button's label switching to the time-order text marks the new sort. Waiting for
    // network idle lets the reload finish before the count is checked.
    waitFor(() -> "按时间".equals(topics.mTvRight.getText().toString()) && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    assertEquals(4, topics.adapter.getCount());
    assertEquals("控糖饮食经验", topics.adapter.getItem(3).getTitle());
  }

  @Test
  public void topicsListFailedPageShowsRetryAndRetryLoadsIt() throws Exception {
    // Four seeded topics plus 17 added make 21. A first page of 20 therefore leaves exactly one
    // topic for page two.
    for (int i = 0; i < 17; i++) social().addTopic("新话题" + i, "", "");
    MainActivity main = CircleSteps.circleTab();
    TopicsListActivity topics = open(main, inTab(main, R.id.tv_more_conversation));
    waitFor(() -> topics.adapter.getCount() == 20 && TestApp.networkIdle() ? true : null);
    // The page at position 20 is made to fail, then retried from the error footer, and the retry
    // should bring in the 21st topic.
    failPageThenRetry(topics, topics.mRecyclerviewToplic, 20);
    waitFor(() -> topics.adapter.getCount() == 21 ? true : null);
  }

  @Test
  public void topicDetailShowsItsPostsAndTakesANewOne() throws Exception {
    MainActivity main = CircleSteps.circleTab();
    TopicsListActivity topics = open(main, inTab(main, R.id.tv_more_conversation));
    TopicDetailActivity topic = open(topics, row(topics, "#运动打卡#"));
    // The topics row opens topic 2.
    assertEquals(2, topic.getIntent().getIntExtra("topic_id", 0));
    // The read and discussion counts shown come from the topic's server state; read_num is 981
    // there.
    shown(topic, "981 阅读");
    shown(topic, "2 讨论");
    assertEquals(981, social().topic(2).read_num);

    // The iv_refresh view on the topic screen starts the publish screen, passing the topic's name
    // without the hash marks.
    AddDynamicActivity publish = open(topic, topic.findViewById(R.id.iv_refresh));
    assertEquals("运动打卡", publish.getIntent().getStringExtra("topicName"));
    ((EditText) publish.findViewById(R.id.et_dynamic)).setText("今天游泳一小时");
    publish.findViewById(R.id.tv_right).performClick();
    waitFor(() -> publish.isFinishing() ? true : null);
    // livePosts().get(0) is taken as the post just published, and it must carry topic 2.
    SocialState.Post post = social().livePosts().get(0);
    assertEquals("今天游泳一小时", post.news);
    assertEquals(2, post.topic_id);
    // The topic screen's discussion count goes from 2 to 3 without being reopened.
    shown(topic, "3 讨论");
  }

  @Test
  public void deletedTopicShowsItsPlaceholders() throws Exception {
    // Topic 3 is marked deleted on the server before post 4, which belongs to it, is opened.
    social().topic(3).deleted = true;
    Intent fromFeed = new Intent().putExtra("newsId", 4).putExtra("role_type_ed", 2);
    CommentDetialActivity post = Robolectric.buildActivity(CommentDetialActivity.class, fromFeed)
        .setup().get();
    // A post's topic label for a deleted topic opens TopicNoneActivity, not the topic detail.
    TopicNoneActivity none = open(post, shown(post, "#胰岛素使用心得#"));
    none.findViewById(R.id.iv_editor).performClick();
    assertEquals(AddDynamicActivity.class.getName(), started(none).getComponent().getClassName());

    Intent stale = new Intent().putExtra("topic_id", 3);
    TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, stale)
        .setup().get();
    // The header image's background being set is the sign that the detail screen finished loading.
    waitFor(() -> detail.headerImage.getBackground());
    assertFalse(detail.topicView.getText().toString().contains("胰岛素使用心得"));
    // read_num stays at 640 after a deleted topic's detail screen has loaded.
    assertEquals(640, social().topic(3).read_num);
  }
}
