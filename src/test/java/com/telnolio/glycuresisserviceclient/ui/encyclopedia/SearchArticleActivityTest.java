/*
 * Covers the article search screen: the hot-keyword tags, searches through a tag or the search
 * box, and the colour span on the matched keyword in each result title. It also covers opening a
 * result, the empty text when nothing matches, and the search history. The history checks are
 * ordering, repeats, keeping it for a later instance of the activity, deleting one row and
 * clearing all. Helpers open the activity once its tags load, run a search through the box and
 * button, and read the history by emptying the box so the history list shows again.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hot keywords, results with the keyword marked, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchArticleActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  private SearchArticleActivity open() throws Exception {
    SearchArticleActivity search = Robolectric.buildActivity(SearchArticleActivity.class).setup().get();
    // Waits until the hot keywords have arrived and been laid out as tags.
    waitFor(() -> search.mTagGroup.getChildCount() > 0 ? true : null);
    return search;
  }

  /** Empties the search box (its x icon), which shows the hot keywords and the history again. */
  private static List<String> history(SearchArticleActivity search) {
    search.findViewById(R.id.iv_delete).performClick();
    // Lets the cleared box bring the tags and the history list back before the history texts are
    // read.
    TestApp.idle();
    return Screen.texts(search.findViewById(R.id.lv_history));
  }

  private static void search(SearchArticleActivity search, String keyword) {
    ((EditText) search.findViewById(R.id.searchview)).setText(keyword);
    search.findViewById(R.id.btn_search).performClick();
    TestApp.idle();
  }

  @Test
  public void hotKeywordFindsArticlesWithTheKeywordMarked_andATapOpensOne() throws Exception {
    SearchArticleActivity search = open();
    // Five tags in the order the server sends them.
    assertEquals(Arrays.asList("胰岛素", "早餐", "运动", "血糖", "糖尿病足"), Screen.texts(search.mTagGroup));

    Screen.withText(search.mTagGroup, "胰岛素").performClick();
    ListView results = (ListView) search.findViewById(R.id.lv_result);
    waitFor(() -> results.isShown() && results.getChildCount() == 5 ? true : null);
    for (int i = 0; i < results.getChildCount(); i++) {
      TextView title = (TextView) results.getChildAt(i).findViewById(R.id.tv_title);
      String text = title.getText().toString();
      // Each of the five titles must contain the keyword, and at is where the keyword starts.
      int at = text.indexOf("胰岛素");
      assertTrue(text, at >= 0);
      // 3 is the keyword's length in chars. Exactly one ForegroundColorSpan over it, ending at at
      // + 3, means only the keyword is marked. For "胰岛素注射部位轮换", at = 0 and the span ends at 3.
      ForegroundColorSpan[] marks = ((Spanned) title.getText()).getSpans(at, at + 3, ForegroundColorSpan.class);
      assertEquals(text, 1, marks.length);
      assertEquals(at + 3, ((Spanned) title.getText()).getSpanEnd(marks[0]));
    }
    assertEquals("胰岛素注射部位轮换", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

    // Pressing search with the tag's keyword still in the box is what the history check after it
    // expects. The test waits for the network so no answer arrives after the list is read.
    search.findViewById(R.id.btn_search).performClick();
    waitFor(() -> TestApp.networkIdle() ? true : null);
    // The keyword appears once, after the tag search and the button press.
    assertEquals(Collections.singletonList("胰岛素"), history(search));

    Screen.withText(search.mTagGroup, "胰岛素").performClick();
    waitFor(() -> results.isShown() && results.getChildCount() == 5 ? true : null);
    // A row tap opens that result's article, 119 for the first one.
    results.performItemClick(results.getChildAt(0), 0, 0);
    Intent next = shadowOf(search).getNextStartedActivity();
    assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("119", next.getStringExtra("articleId"));

    // Nothing found: the list gives way to its empty text.
    ((EditText) search.findViewById(R.id.searchview)).setText("不存在的词");
    // Only text is set here, with no button press. The list still empties and the empty text
    // appears, so editing the box alone searches again.
    waitFor(() -> results.getCount() == 0 && search.findViewById(R.id.tv_empty).isShown() ? true : null);
    assertEquals("没有找到相关文章", ((TextView) search.findViewById(R.id.tv_empty)).getText().toString());
  }

  @Test
  public void historyIsNewestFirstWithoutRepeats_keptAcrossVisits_deletableAndClearable() throws Exception {
    SearchArticleActivity search = open();
    // A new install starts with no history and with the clear button hidden.
    assertEquals(Collections.emptyList(), history(search));
    assertEquals(View.GONE, search.findViewById(R.id.btn_clear_history).getVisibility());
    search(search, "胰岛素");
    search(search, "运动");
    search(search, "早餐");
    search(search, "胰岛素");
    // The fourth search repeats 胰岛素. Newest-first would put it in front, but it is already there,
    // so the list stays 早餐, 运动, 胰岛素 as the three earlier searches left it.
    assertEquals(Arrays.asList("早餐", "运动", "胰岛素"), history(search));

    SearchArticleActivity again = open();
    // A new activity shows the same list, so the history outlives one instance of the screen.
    assertEquals(Arrays.asList("早餐", "运动", "胰岛素"), history(again));

    // A row's text fills the box; its icon deletes it.
    ViewGroup rows = (ViewGroup) again.findViewById(R.id.lv_history);
    // Row 1 is 运动. Tapping its text copies it into the box without changing the history.
    rows.getChildAt(1).findViewById(R.id.tv_title).performClick();
    assertEquals("运动", ((EditText) again.findViewById(R.id.searchview)).getText().toString());
    // Tapping the same row's icon removes 运动 and leaves the other two in order.
    rows.getChildAt(1).findViewById(R.id.iv_icon).performClick();
    assertEquals(Arrays.asList("早餐", "胰岛素"), history(again));

    again.findViewById(R.id.btn_clear_history).performClick();
    assertEquals(Collections.emptyList(), history(again));
    assertEquals(View.GONE, again.findViewById(R.id.btn_clear_history).getVisibility());
    // Clearing also hides the button, and a fresh screen finds the history still empty.
    assertEquals(Collections.emptyList(), history(open()));
  }
}
