/*
 * Drives the article-comments screen through Robolectric as a signed-in user. The first test
 * starts at the main screen's comment row and checks the intent that row starts. It then builds
 * the comments activity from that intent and reads the comments-on-me list, including the
 * deleted-comment notice. It also checks that the unread dot clears, that a row and its avatar
 * start the right activities, and that the title popup switches to my comments. At the end it
 * rebinds view holders with other rows' data to check what stays shown. The second test recreates
 * the activity before switching and checks that only one list is visible.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.main.ArticleCommentActivity;
import com.telnolio.glycuresisserviceclient.ui.main.ArticleCommentMeFragment;
import com.telnolio.glycuresisserviceclient.ui.main.ArticleMyCommentFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The article comments on me and mine, from the messages tab's 文章评论 row. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    // Runs before each test, so every screen below loads for a signed-in user.
    TestApp.signIn();
  }

  /** The fragment's comment list, once it holds rows. */
  private static RecyclerView rows(Fragment fragment) throws Exception {
    // EasyRecyclerView wraps a RecyclerView, and the row checks need that inner list.
    RecyclerView list = ((EasyRecyclerView) fragment.getView().findViewById(R.id.rv_comment_article)).getRecyclerView();
    // The test reads children 0 and 1, so it waits for more than one laid-out row rather than any
    // row.
    waitFor(() -> list.getChildCount() > 1 ? true : null);
    return list;
  }

  @Test
  public void commentsOnMeThenMine_aRowOpensTheArticleAndTheAvatarTheUser() throws Exception {
    // The controller is kept so that pause().resume() further down can bring the messages tab back
    // to the front.
    ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = tab.get();
    View commentRow = waitFor(() -> main.findViewById(R.id.list_comm_layout));
    commentRow.performClick();
    // getNextStartedActivity removes the intent it returns, so each later call sees only the
    // activity started after it.
    Intent started = shadowOf(main).getNextStartedActivity();
    assertEquals(ArticleCommentActivity.class.getName(), started.getComponent().getClassName());
    // Built from the captured intent, so the activity gets exactly the extras the comment row
    // sent.
    ArticleCommentActivity comments = Robolectric.buildActivity(ArticleCommentActivity.class, started).setup().get();

    Fragment onMe = Screen.fragment(comments.getSupportFragmentManager(), ArticleCommentMeFragment.class);
    RecyclerView list = rows(onMe);
    List<String> shown = Screen.texts(list.getChildAt(0));
    assertTrue(shown.toString(), shown.contains("糖服务小助手") && shown.contains("官方")
        && shown.contains("回复 李明华: 收到，每天睡前检查。") && shown.contains("李明华: 足部每天都要看一看。")
        && shown.contains("糖尿病足的日常检查"));
    // the next reply answers a comment of mine that was deleted
    assertTrue(Screen.texts(list.getChildAt(1)).contains("该回复／评论已被删除"));
    // read now: back on the messages tab the row's dot is gone
    tab.pause().resume();
    // After the pause and resume, the check waits until the comment row's unread flag is GONE,
    // since it may be updated after the screen returns.
    waitFor(() -> main.findViewById(R.id.iv_unread_msg_flag_comm).getVisibility() == View.GONE ? true : null);

    list.getChildAt(0).performClick();
    Intent article = shadowOf(comments).getNextStartedActivity();
    assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
    // The extras come from the first comment-on-me row: article 127 and its title, the same title
    // the row shows above.
    assertEquals("127", article.getStringExtra("articleId"));
    assertEquals("糖尿病足的日常检查", article.getStringExtra("titleStr"));
    list.getChildAt(0).findViewById(R.id.item_icon).performClick();
    Intent user = shadowOf(comments).getNextStartedActivity();
    assertEquals(HomepageActivity.class.getName(), user.getComponent().getClassName());
    // The avatar tap passes the commenter's user_id and role_type from the seeded row. The default
    // of 0 makes a missing extra fail the check.
    assertEquals(9001, user.getIntExtra("user_id", 0));
    assertEquals(3, user.getIntExtra("role_type", 0));

    // The title text opens a popup window, and its tv_content1 entry switches to my comments.
    comments.findViewById(R.id.tv_center).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.tv_content1).performClick();
    // Lets the fragment switch and the title update run before they are read.
    TestApp.idle();
    assertEquals("我评论的", Screen.texts(comments.findViewById(R.id.tv_center)).get(0));
    Fragment mine = Screen.fragment(comments.getSupportFragmentManager(), ArticleMyCommentFragment.class);
    assertTrue(mine.isVisible());
    RecyclerView mineList = rows(mine);
    shown = Screen.texts(mineList.getChildAt(0));
    assertTrue(shown.toString(), shown.contains("李明华") && shown.contains("足部每天都要看一看。")
        && shown.contains("糖尿病足的日常检查"));

    // a row of mine reused after showing a reply to a deleted comment drops the notice
    List<ArticleMyCommentBean.ResultBean> onMeRows =
        ((RecyclerArrayAdapter<ArticleMyCommentBean.ResultBean>) list.getAdapter()).getAllData();
    // Binds the my-comments holder first with on-me row 1, the reply to a deleted comment, and
    // then with its own item. The holder must reset the notice's visibility on each bind and not
    // keep it from the earlier data.
    BaseViewHolder mineRow = (BaseViewHolder) mineList.getChildViewHolder(mineList.getChildAt(0));
    Object own = ((RecyclerArrayAdapter<?>) mineList.getAdapter()).getItem(0);
    mineRow.setData(onMeRows.get(1));
    mineRow.setData(own);
    assertEquals(View.GONE, mineRow.itemView.findViewById(R.id.layout_delete_comment).getVisibility());

    // a reply to an earlier reply whose text is empty is shown
    ArticleMyCommentBean.ResultBean toReply = onMeRows.stream()
        .filter(b -> b.getBefore_comment() != null && b.getBefore_comment().getParent_id() != 0
            && b.getBefore_comment().getComment_user_info() != null).findFirst().get();
    // Picks the first on-me row that answers a reply (parent_id not 0) whose author is known.
    // Emptying that reply's text checks that the "A 回复 B：" header is still drawn.
    toReply.getBefore_comment().setContent("");
    ((BaseViewHolder) list.getChildViewHolder(list.getChildAt(0))).setData(toReply);
    assertTrue(Screen.texts(list.getChildAt(0)).contains("李明华 回复 张建国："));
  }

  @Test
  public void afterARotationTheOtherListStillHidesWhenSwitching() throws Exception {
    // Built without an intent, then recreate() rebuilds it the way a rotation does. Fragments
    // restored from saved state then sit beside any new ones.
    ActivityController<ArticleCommentActivity> rotated = Robolectric.buildActivity(ArticleCommentActivity.class).setup();
    rotated.recreate();
    ArticleCommentActivity comments = rotated.get();
    TestApp.idle();
    comments.findViewById(R.id.tv_center).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.tv_content1).performClick();
    TestApp.idle();
    List<Fragment> visible = new ArrayList<>();
    // Collects every fragment the manager holds that is visible after the switch.
    for (Fragment fragment : comments.getSupportFragmentManager().getFragments()) {
      if (fragment.isVisible()) {
        visible.add(fragment);
      }
    }
    // Exactly one may be visible. A restored on-me fragment left showing would make the count 2.
    assertEquals(1, visible.size());
    assertTrue(visible.get(0) instanceof ArticleMyCommentFragment);
  }
}
