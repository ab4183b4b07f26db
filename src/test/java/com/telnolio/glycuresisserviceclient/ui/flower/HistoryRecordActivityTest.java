/*
 * Tests the history screen for patient 2001, which is a ViewPager of six tabs, each a fragment
 * with a record list. It also tests the meal, check list and photo screens opened from it. tab()
 * switches the pager and polls the fragment manager for a fragment of the wanted class that has a
 * view. rows() polls a list until it shows text. Expected dates come from day(n), shared with the
 * glucose records test. One test destroys the screen while tab requests are still running, and
 * passes if draining them throws nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  static String day(int daysAgo) {
    // Shares the date text for n days ago with the glucose records test, so both compare against
    // the same format.
    return BloodGlucoseRecordsActivityTest.day(daysAgo);
  }

  static HistoryRecordActivity history() {
    return Screen.open(HistoryRecordActivity.class, new Intent().putExtra("id", 2001));
  }

  @SuppressWarnings("unchecked")
  static <T extends Fragment> T tab(HistoryRecordActivity history, int index, Class<T> type) throws Exception {
    // A fragment may lack a view right after the page changes, so the loop below returns null
    // until one of the requested class has one; isInstance checks the unchecked cast.
    history.mVp.setCurrentItem(index);
    TestApp.idle();
    return waitFor(() -> {
      for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(fragment) && fragment.getView() != null) return (T) fragment;
      }
      return null;
    });
  }

  static List<String> rows(ListView list) throws Exception {
    return waitFor(() -> {
      // Running the looper inside each poll lets responses bind between checks; an empty list
      // returns null so polling continues.
      TestApp.idle();
      List<String> texts = Screen.texts(list);
      return texts.isEmpty() ? null : texts;
    });
  }

  @Test
  public void sixTabsShowTheirRecords() throws Exception {
    HistoryRecordActivity history = history();
    List<String> titles = new java.util.ArrayList<>();
    for (int i = 0; i < history.mTablayout.getTabCount(); i++) titles.add(history.mTablayout.getTabAt(i).getText().toString());
    assertEquals(java.util.Arrays.asList("血糖", "饮食", "运动", "血压", "糖化血红蛋白", "检查单"), titles);
    ListView glucose = tab(history, 0, HistoryGlucoseFragment.class).mLvGlucose;
    // Each glucose record adds three texts (date, value, meal slot with time), so the first six
    // are the two newest records.
    assertEquals(asList(day(0), "7.8", "早餐前06:30", day(1), "7.6", "睡前22:00"), rows(glucose).subList(0, 6));
    TestApp.dragUpAtEnd(glucose);
    // After the pull past the end, each poll scrolls to the last row until a row dated eight days
    // ago appears, which shows that older records were added.
    waitFor(() -> {
      glucose.setSelection(glucose.getCount() - 1);
      TestApp.idle();
      return Screen.texts(glucose).contains(day(8)) ? true : null;
    });
    assertEquals(asList(day(0), "早餐", "312千卡", day(1), "晚餐", "290千卡"),
        rows(tab(history, 1, HistoryEattingFragment.class).mLvFood).subList(0, 6));
    assertEquals(asList(day(0), "散步", "120", "40分钟", "06:00", day(1), "太极拳", "110", "30分钟", "18:40"),
        rows(tab(history, 2, HistorySportFragment.class).mLvGlucose).subList(0, 10));
    assertEquals(asList(day(0), "90", "145", "07:20", day(1), "86", "138", "20:10"),
        rows(tab(history, 3, BloodPressFragment.class).mLvGlucose).subList(0, 8));
    assertEquals(asList(day(3), "7.8", "%", "09:30", day(95), "8.4", "%", "09:30"),
        rows(tab(history, 4, GlycatedHemoglobinFragment.class).mLvGlucose).subList(0, 8));
    // The check list is compared whole: two records, each a date and a time.
    assertEquals(asList(day(2), "10:00", day(40), "09:15"), rows(tab(history, 5, CheckListFragment.class).mLvGlucose));
  }

  /** Leaving the record list while the last tabs' records are still on their way closes it quietly. */
  @Test
  public void leavingBeforeTheRecordsComeBackIsQuiet() throws Exception {
    // setup() takes the activity through create, start and resume; the wait lets its opening
    // requests finish.
    ActivityController<HistoryRecordActivity> screen = Robolectric.buildActivity(HistoryRecordActivity.class, new Intent().putExtra("id", 2001)).setup();
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    // Switching to the last tab starts its load, and the screen is destroyed right away, so those
    // responses arrive after it is gone.
    screen.get().mVp.setCurrentItem(5);
    screen.pause().stop().destroy();
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
  }

  @Test
  public void aMealOpensItsFoods() throws Exception {
    HistoryRecordActivity history = history();
    ListView meals = tab(history, 1, HistoryEattingFragment.class).mLvFood;
    rows(meals);
    // Position 1 opens the newest breakfast, and the meal screen must show the same date, meal and
    // 312 total as that row.
    meals.performItemClick(meals.getChildAt(1), 1, 1);
    RecordEatingActivity meal = Screen.follow(history, RecordEatingActivity.class);
    assertEquals(asList("记录饮食", "日期", day(0), "餐次", "早餐", "总热量", "312"), Screen.texts(meal).subList(0, 7));
    assertEquals(asList("小米粥", "150克", "92千卡", "煮鸡蛋", "50克", "72千卡", "全麦面包", "60克", "148千卡"),
        Screen.texts(meal.mLvAreadyFood));
  }

  @Test
  public void aCheckListOpensItsPhotos() throws Exception {
    HistoryRecordActivity history = history();
    ListView checks = tab(history, 5, CheckListFragment.class).mLvGlucose;
    rows(checks);
    // The check record opened here has three photos. Clicking the second one opens the viewer at
    // item 1 with all three URLs in order.
    checks.performItemClick(checks.getChildAt(1), 1, 1);
    CheckListActivity check = Screen.follow(history, CheckListActivity.class);
    assertEquals(asList("检查单记录", "肝肾功能、血脂检查"), Screen.texts(check));
    TestApp.idle();
    assertEquals(3, check.mRyPotho.getChildCount());
    check.mRyPotho.getChildAt(1).findViewById(R.id.item_image).performClick();
    PhotoListDisplayActivity photos = Screen.follow(check, PhotoListDisplayActivity.class);
    // Photo URLs are the test server's base address followed by /img/ and the file name.
    String base = TestApp.server.base() + "/img/";
    assertEquals(asList(base + "check_1a.png", base + "check_1b.png", base + "check_1c.png"),
        photos.getIntent().getStringArrayListExtra("imagelist"));
    android.support.v4.view.ViewPager pager = photos.findViewById(R.id.pager);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(3, pager.getAdapter().getCount());
  }

  @Test
  public void aSidewaysSwipeOverACheckPhotoShowsTheNextAndATapClosesIt() throws Exception {
    String base = TestApp.server.base() + "/img/";
    PhotoListDisplayActivity photos = Screen.open(PhotoListDisplayActivity.class, new Intent().putStringArrayListExtra("imagelist",
        new ArrayList<>(asList(base + "check_1a.png", base + "check_1b.png", base + "check_1c.png"))));
    View window = photos.getWindow().getDecorView();
    android.support.v4.view.ViewPager pager = photos.findViewById(R.id.pager);
    ImageView first = pager.getChildAt(0).findViewById(R.id.image);
    // Waits until the loaded photo has replaced the placeholder, so the swipe below acts on a page
    // that has loaded.
    waitFor(() -> first.getDrawable() instanceof TransitionDrawable ? true : null); // the photo fades in over the placeholder
    float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.9f;
    // A swipe from 90% to 10% of the pager width in 16 steps moves exactly one page forward, from
    // item 0 to item 1.
    TestApp.swipe(window, from, y, pager.getWidth() * 0.1f, y, 16);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page settles
    assertEquals(1, pager.getCurrentItem());

    long down = SystemClock.uptimeMillis();
    // A DOWN and an UP 50 ms apart at the same point form a tap.
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, from, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a single tap is told after the double-tap wait
    assertTrue(photos.isFinishing());
  }
}
