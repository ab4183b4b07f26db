/*
 * Holds a view and, when run, asks the application's input method manager to show the soft
 * keyboard for it; KeyboardUtil.showKeyboard posts it to that same view.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

/**
 * 用于{@link KeyboardUtil#showKeyboard(View)}的异步显示键盘
 *
 */
final class ShowKeyboardRunnable implements Runnable {
    /**
     * The view that the keyboard is shown for; it should have focus by the time run executes.
     */
    final View view;

    ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    /**
     * Passes no flags to showSoftInput.
     */
    @Override
    public void run() {
        ((InputMethodManager) ServiceClientApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, 0);
    }
}
