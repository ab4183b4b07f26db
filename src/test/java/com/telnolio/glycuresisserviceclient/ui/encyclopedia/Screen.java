package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a person sees on a screen: the shown texts, a shown view by its text, a hosted fragment. */
final class Screen {
  private Screen() {
  }

  /** The texts of the shown TextViews under root, in layout order. */
  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }

  /** The first shown TextView under root with exactly this text, or null. */
  static TextView withText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = withText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first fragment of this type held by the manager (not its children). */
  static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
    }
    return null;
  }
}
