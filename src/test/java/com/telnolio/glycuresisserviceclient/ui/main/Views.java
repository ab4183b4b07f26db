package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the messages tests look for on a screen: views by type, and the texts shown. */
final class Views {
  private Views() {
  }

  static <T extends View> List<T> all(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    collect(root, type, found);
    return found;
  }

  static <T extends View> T first(View root, Class<T> type) {
    List<T> found = all(root, type);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The texts of the shown TextViews under root, in tree order. */
  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    for (TextView view : all(root, TextView.class)) {
      if (view.isShown() && view.getText().length() > 0) {
        texts.add(view.getText().toString());
      }
    }
    return texts;
  }

  /** The shown TextView with exactly this text, or null. */
  static TextView withText(View root, String text) {
    for (TextView view : all(root, TextView.class)) {
      if (view.isShown() && text.equals(view.getText().toString())) {
        return view;
      }
    }
    return null;
  }

  private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), type, found);
      }
    }
  }
}
