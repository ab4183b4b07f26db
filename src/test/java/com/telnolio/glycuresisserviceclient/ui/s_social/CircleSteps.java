package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.MainFragmentSocial;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The steps the circle's hub, notice, search and topic tests share: the way in and what is seen. */
final class CircleSteps {
  private CircleSteps() {
  }

  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** The main screen on its 糖友圈 tab, with the banner and ranking row loaded. */
  static MainActivity circleTab() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup bottom = (ViewGroup) main.findViewById(R.id.main_bottom);
    View tab = find(bottom, "糖友圈");
    tab.performClick();
    waitFor(() -> find(main.getWindow().getDecorView(), "控糖之星") != null && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    return main;
  }

  /** The view with this id inside the circle tab's fragment. */
  static View inTab(MainActivity main, int id) {
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof MainFragmentSocial) return fragment.getView().findViewById(id);
    }
    throw new AssertionError("no circle tab");
  }

  /** Clicks the view and opens the screen it starts, with the intent it puts. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Activity from, View view) throws Exception {
    view.performClick();
    Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
    Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** The next screen the activity started, or fails. */
  static Intent started(Activity from) throws Exception {
    return waitFor(() -> shadowOf(from).getNextStartedActivity());
  }

  /** Waits until a visible TextView shows exactly this text; returns it. */
  static TextView shown(Activity activity, String text) throws Exception {
    return waitFor(() -> find(activity.getWindow().getDecorView(), text));
  }

  /** Scrolls the list to its row at; that page fails, then the error footer's retry is tapped. */
  static void failPageThenRetry(Activity activity, EasyRecyclerView list, int at) throws Exception {
    System.setProperty("api.base", "http://127.0.0.1:1"); // the next page fails
    try {
      list.getRecyclerView().scrollToPosition(at);
      shown(activity, "加载失败，点击重试");
    } finally {
      System.setProperty("api.base", TestApp.server.base());
    }
    ((View) shown(activity, "加载失败，点击重试").getParent()).performClick(); // the footer row takes the tap
  }

  /** The visible texts under the view, in order. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  /** The visible TextView showing exactly this text, or null. */
  static TextView find(View view, String text) {
    if (!visible(view)) return null;
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The row (the clickable view around it) that shows this text. */
  static View row(Activity activity, String text) throws Exception {
    View view = shown(activity, text);
    while (!view.isClickable() || view instanceof TextView) {
      view = (View) view.getParent();
    }
    return view;
  }

  private static void collect(View view, List<String> out) {
    if (!visible(view)) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }

  private static boolean visible(View view) {
    return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
  }
}
