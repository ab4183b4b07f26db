package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.TestApp;

import java.util.List;

import org.robolectric.Robolectric;

/** What the patients tab's tests do on a screen: open it, read its shown texts, follow where it leads. */
final class Screen {
  private Screen() {
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    TestApp.idle();
    return activity;
  }

  /** Opens the screen the activity started last, as the system would; checks its class. */
  static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
    Intent next = started(from);
    assertEquals(type.getName(), next.getComponent().getClassName());
    return open(type, next);
  }

  /** Waits for the toast {@code expected} to be the latest one. */
  static void toast(String expected) throws Exception {
    try {
      waitFor(() -> expected.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null);
    } catch (AssertionError e) {
      assertEquals(expected, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
  }

  static Intent started(Activity from) throws Exception {
    return waitFor(() -> shadowOf(from).getNextStartedActivity());
  }

  /** Texts of every shown TextView under the view, in layout order. */
  static List<String> texts(View view) {
    return TestApp.texts(view);
  }

  static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** Waits until a shown text of the activity equals {@code text}; returns its view. */
  static TextView waitText(Activity activity, String text) throws Exception {
    return waitFor(() -> find(activity.getWindow().getDecorView(), text));
  }

  static TextView find(View view, String text) {
    return TestApp.find(view, text);
  }

}
