package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageFooterTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /** A finger swipes the list up from near its bottom to near its top. */
  static void swipeUp(View list) {
    long down = SystemClock.uptimeMillis();
    float x = list.getWidth() / 2f;
    float y0 = list.getHeight() * 0.8f;
    float y1 = list.getHeight() * 0.2f;
    touch(list, MotionEvent.ACTION_DOWN, x, y0, down);
    for (int step = 1; step <= 10; step++) {
      touch(list, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * step / 10, down);
    }
    touch(list, MotionEvent.ACTION_UP, x, y1, down);
  }

  static void touch(View view, int action, float x, float y, long down) {
    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  @Test
  public void theEndOfAHomepageSaysThereIsNoMore() throws Exception {
    HomepageActivity page = HomepageActivityTest.open(1001, 2);
    waitFor(() -> Views.shows(page, "全部动态（1）") && TestApp.networkIdle() ? true : null);

    swipeUp(page.findViewById(R.id.hzlv));
    waitFor(() -> Views.shows(page, "没有更多了") ? true : null);
    assertFalse(Views.shows(page, "加载失败"));
  }
}
