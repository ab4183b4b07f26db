package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import com.telnolio.glycuresisserviceclient.TestApp;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife's click listeners drop every click until a runnable posted by the previous click has
 * run on the main looper; under the paused test looper (and after an earlier test's activity is
 * gone) it never runs, so a person's next tap would be lost. Clear the flag, tap, and let the
 * looper run what the tap posted (ButterKnife's re-enable among it).
 */
final class Clicks {
  private Clicks() {
  }

  static void tap(View view) {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    view.performClick();
    TestApp.idle();
  }
}
