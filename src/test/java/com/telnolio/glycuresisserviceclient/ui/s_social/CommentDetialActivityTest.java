/*
 * Drives CommentDetialActivity, the post detail screen, against the test server to cover likes,
 * comments, replies, mentions, following, deletes and comment paging. Each detail is opened with
 * the extras a feed row's comment button sends, and its controller is recorded in OPEN so that
 * closeAll can take the activity off the EventBus after the test. The tests act through the bottom
 * bar, the comment input, the delete sheets and the comment adapter. Results are checked both on
 * screen, through Views, and in the server's SocialState. Where a test seeds extra comments, it
 * does so while holding the server state's monitor.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.adapter.CommentAdapter;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;
import com.telnolio.glycuresisserviceclient.server.SocialState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentDetialActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** Opened as a feed row's comment button opens it (adapter.CommentClickListener). */
  static CommentDetialActivity open(int newsId, int authorRole) {
    // newsId picks the post and role_type_ed gives its author's role; the other extras copy what
    // the feed sends.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetialActivity.class)
        .putExtra("from_circle", true).putExtra("type", 0).putExtra("position", 0)
        .putExtra("newsId", newsId).putExtra("role_type_ed", authorRole).putExtra("from", 600);
    ActivityController<CommentDetialActivity> controller = Robolectric.buildActivity(CommentDetialActivity.class, intent).setup();
    // The controller is recorded so that closeAll can unregister this activity.
    OPEN.add(controller);
    return controller.get();
  }

  /** Details opened by a test: taken off the event bus after it, so later tests' events don't reach them. */
  static final List<ActivityController<CommentDetialActivity>> OPEN = new ArrayList<>();

  @After
  public void closeAll() {
    // The isRegistered check limits unregister to details that are still on the bus.
    for (ActivityController<CommentDetialActivity> controller : OPEN) {
      if (EventBus.getDefault().isRegistered(controller.get())) {
        EventBus.getDefault().unregister(controller.get());
      }
    }
    // OPEN is static, so it is cleared here; otherwise it would keep growing across the tests of
    // this class.
    OPEN.clear();
  }

  /** The first view of this type under root, depth first. */
  static View firstOf(View root, Class<?> type) {
    // The root itself is checked first, then the children in order, recursing before moving on to
    // the next sibling; null means there is no match under root.
    if (type.isInstance(root)) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = firstOf(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A view of the bottom bar (the comment rows reuse its ids). */
  static View bar(CommentDetialActivity detail, int id) {
    // The search is scoped to layout_click because a plain findViewById on the activity could
    // return a comment row's view with the same id.
    return detail.findViewById(R.id.layout_click).findViewById(id);
  }

  @Test
  public void showsPostCommentsAndTakesLikeAndComment() throws Exception {
    CommentDetialActivity detail = open(3, 1);
    waitFor(() -> Views.shows(detail, "餐后快走很好") ? true : null);
    assertTrue(Views.shows(detail, "晚饭后快走四十分钟"));
    assertTrue(Views.shows(detail, "#运动打卡#"));
    assertTrue(Views.shows(detail, "评论 3"));

    bar(detail, R.id.layout_like).performClick();
    waitFor(() -> "1".equals(((TextView) bar(detail, R.id.tv_num_like)).getText().toString()) ? true : null);
    // The new like is stored for post 3 with type 0.
    assertEquals(1, social().likesOf(3, 0).size());

    EditText input = (EditText) detail.findViewById(R.id.et_input_comment);
    input.setText("坚持就是胜利");
    // The cursor is put at the end so the emoji from grid item 0 is appended after the typed text.
    input.setSelection(input.length());
    detail.findViewById(R.id.iv_emoji).performClick();
    GridView emojis = (GridView) firstOf(detail.findViewById(R.id.emojicons_layout), GridView.class);
    emojis.performItemClick(null, 0, 0);
    String typed = input.getText().toString();
    assertTrue(typed, typed.startsWith("坚持就是胜利") && typed.length() > "坚持就是胜利".length());
    detail.findViewById(R.id.tv_send).performClick();
    // The comment count goes from 3 to 4, and the last top-level comment on the server is the
    // typed text with its emoji.
    waitFor(() -> Views.shows(detail, "评论 4") ? true : null);
    List<SocialState.Comment> comments = social().topComments(3);
    assertEquals(typed, comments.get(comments.size() - 1).content);
  }

  @Test
  public void secondLikeTapTakesTheLikeBack() throws Exception {
    CommentDetialActivity detail = open(5, 1);
    TextView count = (TextView) bar(detail, R.id.tv_num_like);
    waitFor(() -> Views.shows(detail, "第一百天运动打卡") ? true : null);
    assertEquals("赞", count.getText().toString());
    bar(detail, R.id.layout_like).performClick();
    waitFor(() -> "1".equals(count.getText().toString()) ? true : null);
    bar(detail, R.id.layout_like).performClick();
    waitFor(() -> "赞".equals(count.getText().toString()) ? true : null);
    // Like, then unlike, leaves post 5 with no likes of type 0 on the server.
    assertEquals(0, social().likesOf(5, 0).size());
  }

  @Test
  public void commentWithSpacesAndAmpersandReachesTheServerAsTyped() throws Exception {
    CommentDetialActivity detail = open(5, 1);
    waitFor(() -> Views.shows(detail, "第一百天运动打卡") ? true : null);
    // Counting first makes the wait below fire only once the new comment is stored.
    int before = social().topComments(5).size();
    ((EditText) detail.findViewById(R.id.et_input_comment)).setText("早餐 7.8 & 午餐 6.5");
    detail.findViewById(R.id.tv_send).performClick();
    waitFor(() -> social().topComments(5).size() > before ? true : null);
    List<SocialState.Comment> comments = social().topComments(5);
    // The spaces and the & must arrive unchanged.
    assertEquals("早餐 7.8 & 午餐 6.5", comments.get(comments.size() - 1).content);
  }

  @Test
  public void replyToACommentJoinsItsThreadAddressedToItsAuthor() throws Exception {
    CommentDetialActivity detail = open(3, 1);
    waitFor(() -> Views.shows(detail, "我也每天晚上散步") ? true : null);
    // Tapping another user's comment turns the input into a reply to that comment, and the hint
    // names the comment's author.
    Views.click(detail.getWindow().getDecorView(), "我也每天晚上散步，效果不错。");
    EditText input = (EditText) detail.findViewById(R.id.et_input_comment);
    assertEquals("回复陈志强:", input.getHint().toString());
    input.setText("散步后记得测血糖");
    detail.findViewById(R.id.tv_send).performClick();
    waitFor(() -> Views.shows(detail, "散步后记得测血糖") ? true : null);
    List<SocialState.Comment> thread = social().replies(3);
    assertEquals(1, thread.size());
    // The reply is stored as a reply on post 3, addressed to user 2004 with role 1.
    assertEquals(2004, thread.get(0).commented_user_id);
    assertEquals(1, thread.get(0).role_type_ed);
    assertTrue(Views.shows(detail, "李明华 回复 陈志强"));
  }

  @Test
  public void mentionTopicAndFollowButtonReachTheirTargets() throws Exception {
    CommentDetialActivity detail = open(3, 1);
    waitFor(() -> Views.shows(detail, "晚饭后快走") ? true : null);
    TextView news = (TextView) detail.findViewById(R.id.tv_weibo);
    ClickableSpan[] spans = ((Spanned) news.getText()).getSpans(0, news.length(), ClickableSpan.class);
    // The post text carries exactly one ClickableSpan, and it covers the mentioned name.
    assertEquals(1, spans.length);
    assertEquals("李明华", news.getText().subSequence(((Spanned) news.getText()).getSpanStart(spans[0]),
        ((Spanned) news.getText()).getSpanEnd(spans[0])).toString());
    spans[0].onClick(news);
    Intent homepage = shadowOf(detail).getNextStartedActivity();
    assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
    // The mention opens HomepageActivity for user 1001 with role 2.
    assertEquals(1001, homepage.getIntExtra("user_id", 0));
    assertEquals(2, homepage.getIntExtra("role_type", 0));

    detail.findViewById(R.id.tv_topic).performClick();
    Intent topic = shadowOf(detail).getNextStartedActivity();
    assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
    assertEquals(2, topic.getIntExtra("topic_id", 0));

    detail.findViewById(R.id.tv_attention).performClick();
    // The follow button sends a follow from user 1001 (role 2) to user 2002 (role 1).
    waitFor(() -> social().follows(1001, 2, 2002, 1) ? true : null);
  }

  @Test
  public void deletingMyPostClosesItAndItIsGone() throws Exception {
    // Post 4 is opened with author role 2, and it shows a delete button.
    CommentDetialActivity detail = open(4, 2);
    waitFor(() -> Views.shows(detail, "提醒各位糖友") ? true : null);
    detail.findViewById(R.id.tv_delete).performClick();
    Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    waitFor(() -> detail.isFinishing() ? true : null);
    // Confirming the delete finishes the screen and removes post 4 from the server.
    assertNull(social().post(4));

    CommentDetialActivity again = open(4, 2);
    // Reopening the deleted post finishes the screen straight away with the deleted toast.
    waitFor(() -> again.isFinishing() ? true : null);
    assertEquals("该动态已被删除", ShadowToast.getTextOfLatestToast());
  }

  /** The delete sheet now on screen, or null. */
  static Dialog shownDeleteDialog() {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // ShadowDialog.getShownDialogs also returns dialogs that were shown earlier and then
      // dismissed, so the isShowing check keeps only the sheet that is open now.
      if (dialog instanceof DeleteDialog && dialog.isShowing()) {
        return dialog;
      }
    }
    return null;
  }

  @Test
  public void myCommentsDeleteOneAfterAnotherEachTheOneTapped() throws Exception {
    // Both comments are added while holding the server state's monitor, so code that locks the
    // same object sees them go in as one step.
    synchronized (TestApp.server.state()) {
      social().addComment(social().post(7), 1001, 2, 0, "欢迎加入，有问题随时问", SocialState.now());
      social().addComment(social().post(7), 1001, 2, 0, "记得按时复查", SocialState.now());
    }
    CommentDetialActivity detail = open(7, 1);
    waitFor(() -> Views.shows(detail, "记得按时复查") ? true : null);

    // the sheet opened for one comment and cancelled is not the one opened for the next
    assertTrue(Views.click(detail.getWindow().getDecorView(), "欢迎加入，有问题随时问"));
    waitFor(CommentDetialActivityTest::shownDeleteDialog).findViewById(R.id.btn_cancel).performClick();
    assertTrue(Views.click(detail.getWindow().getDecorView(), "记得按时复查"));
    // In this sheet the btn_open_camera button deletes the tapped comment; the result below must
    // be the second comment gone and the first one kept.
    waitFor(CommentDetialActivityTest::shownDeleteDialog).findViewById(R.id.btn_open_camera).performClick();
    waitFor(() -> !Views.shows(detail, "记得按时复查") && Views.shows(detail, "欢迎加入，有问题随时问") ? true : null);

    // the list reloads after a delete: tap the row once it is back
    waitFor(() -> Views.click(detail.getWindow().getDecorView(), "欢迎加入，有问题随时问") ? true : null);
    waitFor(CommentDetialActivityTest::shownDeleteDialog).findViewById(R.id.btn_open_camera).performClick();
    waitFor(() -> !Views.shows(detail, "欢迎加入，有问题随时问") ? true : null);
    // After both deletes, post 7 has no top-level comments left on the server.
    assertTrue(social().topComments(7).isEmpty());
  }

  @Test
  public void moreCommentsAfterAReloadStartAgainFromPageTwo() throws Exception {
    List<SocialState.Comment> added = new ArrayList<>();
    synchronized (TestApp.server.state()) {
      for (int i = 1; i <= 45; i++) {
        // 45 comments added to post 5 fill two pages of 20, so a third page exists to load.
        added.add(social().addComment(social().post(5), 2002, 1, 0, "评论" + i, SocialState.now()));
      }
    }
    try {
      CommentDetialActivity detail = open(5, 1);
      CommentAdapter list = detail.commentAdapter.getSocialFragment().adapter;
      waitFor(() -> list.getCount() == 20 ? true : null);
      list.loadMoreComments();
      waitFor(() -> list.getCount() == 40 ? true : null);
      // A reload goes back to the first 20 comments. The next loadMoreComments must then fetch
      // page two again, not page three.
      list.loadComments(); // as after a delete
      waitFor(() -> list.getCount() == 20 && TestApp.networkIdle() ? true : null);
      list.loadMoreComments();
      waitFor(() -> list.getCount() > 20 && TestApp.networkIdle() ? true : null);
      List<SocialState.Comment> all = social().topComments(5);
      // If paging had continued from page three, items 20 to 39 would be wrong. Matching all 40
      // against the server order shows the paging started over.
      for (int i = 0; i < 40; i++) {
        assertEquals(all.get(i).news_comment_id, ((ListCommentBean.ResultBean) list.getItem(i)).getNews_comment_id());
      }
    } finally {
      // The added comments are marked deleted even when the test fails, which leaves post 5's live
      // comments as they were before it.
      added.forEach(comment -> comment.deleted = true);
    }
  }
}
