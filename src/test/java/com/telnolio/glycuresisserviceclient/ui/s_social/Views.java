package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.TestApp;

import java.util.List;

/** What the circle's tests read off a screen: the texts of its shown views. */
public final class Views {
  private Views() {
  }

  /** Texts of every shown TextView under the activity's window, in layout order. */
  public static List<String> texts(Activity activity) {
    return TestApp.texts(activity.getWindow().getDecorView());
  }

  public static List<String> texts(View root) {
    return TestApp.texts(root);
  }

  /** The first shown TextView whose text equals {@code text}, or null. */
  public static TextView find(View view, String text) {
    return TestApp.find(view, text);
  }

  /** Clicks the shown view with this text, or the row around it that takes clicks; false when none. */
  public static boolean click(View root, String text) {
    View view = find(root, text);
    while (view != null && !view.isClickable()) {
      view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }
    return view != null && view.performClick();
  }

  /** True when some shown text contains {@code part}. */
  public static boolean shows(Activity activity, String part) {
    for (String text : texts(activity)) {
      if (text.contains(part)) {
        return true;
      }
    }
    return false;
  }

}
