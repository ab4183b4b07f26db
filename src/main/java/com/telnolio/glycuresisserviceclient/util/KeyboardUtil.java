/*
 * Measures the soft keyboard and layout heights from the window's visible frame, and shows or
 * hides the keyboard. The keyboard height is the screen height minus the frame's top edge and its
 * height. A nonzero value is stored in PrefsStore, and a zero value is replaced by the stored one,
 * so getContentHeight can still size content while the keyboard is hidden. Hiding calls the input
 * method manager directly, while showing requests focus and then posts a ShowKeyboardRunnable.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

public class KeyboardUtil {

    /**
     * 获取键盘的高度
     *
     * @param activity
     * @return 获取键盘的高度
     */
    public static int getKeyboardHeight(Activity activity) {
        // Example: screen 2000, frame top 60 and frame height 1140 give 800. Zero means the frame
        // reaches the bottom of the screen, so the last saved height is used, or 787 if none has
        // been saved.
        int keyboardHeight = getScreenHeight(activity) - getStatusBarHeight(activity) - getVisibleFrameHeight(activity);
        if (keyboardHeight == 0) {
            keyboardHeight = PrefsStore.getInt2("KeyboardHeight", 787);
        } else {
            PrefsStore.putInt("KeyboardHeight", keyboardHeight);
        }
        return keyboardHeight;
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏的高度
     *
     * @param activity
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top edge of the visible frame, which sits just below the status bar.
        return rect.top;
    }

    /**
     * 获取有效显示框的高度
     *
     * @param activity
     */
    public static int getVisibleFrameHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) ServiceClientApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
    }

    public static int getContentHeight(Activity activity) {
        // Subtracts a fixed 56dp title bar and a further 25dp, on top of the status bar and
        // keyboard heights. Calling this also updates the saved keyboard height.
        int contentHeight = getScreenHeight(activity) - getStatusBarHeight(activity)
                - getTitleBarHeight(activity) - getKeyboardHeight(activity) - dpToPx(25);
        return contentHeight;
    }

    public static int getTitleBarHeight(Activity activity) {
        return dpToPx(56);
    }

    public static int dpToPx(int dp) {
        Resources resources = ServiceClientApplication.getInstance().getResources();
        float scale = resources.getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25dp at density 2.75 is 68.75 + 0.5 = 69.25, which
        // truncates to 69.
        return (int) ((dp) * scale + 0.5);
    }

    public static boolean isKeyboardShown(Activity activity) {
        int keyboardHeight = getScreenHeight(activity) - getStatusBarHeight(activity) - getVisibleFrameHeight(activity);
        Log.d("", "0000: " + getScreenHeight(activity) + "---" + getStatusBarHeight(activity) + "---"
                + getVisibleFrameHeight(activity));
        // Uses the same difference as getKeyboardHeight, but nothing is saved or read back.
        return keyboardHeight != 0;
    }

    /**
     * 显示输入法软件盘(适合于一开启界面就弹出输入法)
     *
     * @param view
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        // Posted rather than called directly, so that showSoftInput runs in a later message on the
        // view's queue, after focus has been requested.
        view.post(new ShowKeyboardRunnable(view));
    }
}
