package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.TestApp;

import java.util.List;

/** What a person sees on a screen: the shown texts, a shown view by its text, a hosted fragment. */
final class Screen {
  private Screen() {
  }

  /** The texts of the shown TextViews under root, in layout order. */
  static List<String> texts(View root) {
    return TestApp.texts(root);
  }

  /** The first shown TextView under root with exactly this text, or null. */
  static TextView withText(View root, String text) {
    return TestApp.find(root, text);
  }

  /** The first fragment of this type held by the manager (not its children). */
  static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
    }
    return null;
  }
}
