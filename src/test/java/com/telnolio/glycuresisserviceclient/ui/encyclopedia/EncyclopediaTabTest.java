package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hyphenate.easeui.widget.EaseTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.main.ClassifyListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The encyclopedia tab's category tabs, and each category's paged article list. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTabTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  private ActivityController<MainActivity> controller;
  private MainActivity main;
  private View tab;

  /** Starts the main screen and taps the bottom bar's 百科; waits for the category tabs. */
  private TabLayout openEncyclopedia() throws Exception {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    main = controller.get();
    ((ViewGroup) main.findViewById(R.id.main_bottom)).getChildAt(2).performClick();
    return categoryTabs();
  }

  /** Waits for the shown 百科 tab's category tabs. */
  private TabLayout categoryTabs() throws Exception {
    tab = waitFor(() -> {
      ClassifyListFragment fragment = Screen.fragment(main.getSupportFragmentManager(), ClassifyListFragment.class);
      return fragment == null ? null : fragment.getView();
    });
    TabLayout tabs = (TabLayout) tab.findViewById(R.id.tablayout);
    waitFor(() -> tabs.getTabCount() > 0 ? true : null);
    return tabs;
  }

  /** The article list fragment shown by the pager (its primary page, the one visible to the user). */
  private ArticleListFragment shownPage() {
    ClassifyListFragment fragment = Screen.fragment(main.getSupportFragmentManager(), ClassifyListFragment.class);
    for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
      if (page instanceof ArticleListFragment && page.getUserVisibleHint()) return (ArticleListFragment) page;
    }
    return null;
  }

  @Test
  public void showsTitleAndRecommendedThenOneTabPerCategory_andTheSearchIconOpensSearch() throws Exception {
    TabLayout tabs = openEncyclopedia();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
    assertEquals(Arrays.asList("推荐", "饮食", "运动", "用药", "并发症"), titles);
    // the bar titles the tab and, on a main tab, has no back arrow (its left image is see-through)
    EaseTitleBar bar = (EaseTitleBar) tab.findViewById(R.id.easeTitleBar1);
    assertEquals("百科", bar.getTitleView().getText().toString());
    ColorDrawable left = (ColorDrawable) ((ImageView) bar.getLeftLayout().getChildAt(0)).getDrawable();
    assertEquals(Color.TRANSPARENT, left.getColor());

    tab.findViewById(R.id.right_image).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(SearchArticleActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void categoryListPagesOnScroll_andATapOpensTheArticle() throws Exception {
    TabLayout tabs = openEncyclopedia();
    ArticleListFragment recommended = shownPage();
    waitFor(() -> recommended.adapter.getCount() == 20 ? true : null);
    waitFor(() -> TestApp.networkIdle() ? true : null); // the fragment asks for page 1 twice; let the second answer land too
    TestApp.idle();
    assertTrue(Screen.texts(recommended.getView()).contains("糖尿病患者早餐怎么吃"));

    // Scrolling to the end shows the load-more row, which asks for the next page (24 recommended).
    RecyclerView list = ((EasyRecyclerView) recommended.getView().findViewById(R.id.recyclerview_toplic)).getRecyclerView();
    waitFor(() -> {
      list.scrollToPosition(recommended.adapter.getItemCount() - 1);
      return recommended.adapter.getCount() == 24 ? true : null;
    });

    tabs.getTabAt(2).select();
    TestApp.idle();
    ArticleListFragment sport = shownPage();
    waitFor(() -> sport.adapter.getCount() == 8 ? true : null);
    List<String> shown = Screen.texts(sport.getView());
    assertTrue(shown.toString(), shown.contains("餐后散步多久合适"));
    assertFalse(shown.contains("糖尿病患者早餐怎么吃"));

    RecyclerView sportList = ((EasyRecyclerView) sport.getView().findViewById(R.id.recyclerview_toplic)).getRecyclerView();
    sportList.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("111", next.getStringExtra("articleId"));
    assertEquals("餐后散步多久合适", next.getStringExtra("titleStr"));
    // add_time is in seconds (1764136000), not a 1970 date
    assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1764136000L * 1000)), next.getStringExtra("dateStr"));
  }

  @Test
  public void aTurnOnTheTabRebuildsItsPagesAndTheCategoryShowsItsArticles() throws Exception {
    openEncyclopedia().getTabAt(2).select();
    waitFor(() -> TestApp.networkIdle() ? true : null); // the pages' answers land before the turn
    TestApp.idle();
    main = controller.recreate().get(); // the system rebuilds the screen and its fragments from saved state
    categoryTabs();
    ArticleListFragment page = shownPage();
    waitFor(() -> page.adapter.getCount() == 8 && TestApp.networkIdle() ? true : null);
    assertEquals("餐后散步多久合适", page.adapter.getAllData().get(0).getTitle());
  }
}
