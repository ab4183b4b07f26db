package com.telnolio.glycuresisserviceclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * An interactive session with the app, started by {@link RunApp} (its name does not end in
 * "Test", so Surefire skips it). Shows the current screen's visible texts (clickable ones in
 * [...], fields as {hint: text}) and the latest toast, saves a screenshot, then reads commands
 * from stdin (or from -Dapp.commands="cmd1;cmd2"): a view's text clicks it (or its list row),
 * "type <field's hint or id> <text>" types into a field, "back", "quit".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
  /** For each screen, the request code it was started with for a result, or -1. */
  private final Deque<Integer> requestCodes = new ArrayDeque<>();

  @Test
  public void run() throws Exception {
    screens.push(Robolectric.buildActivity(LoginActivity.class).setup());
    requestCodes.push(-1);
    String script = System.getProperty("app.commands");
    BufferedReader in = new BufferedReader(script != null
        ? new StringReader(script.replace(';', '\n')) : new InputStreamReader(System.in));
    String toast = null;
    while (settle()) {
      Activity activity = screens.peek().get();
      System.out.println("== " + activity.getClass().getSimpleName()
          + "  (screenshot: " + Screenshots.save(activity, "app") + ")");
      print(activity.getWindow().getDecorView());
      String latest = ShadowToast.getTextOfLatestToast();
      if (latest != null && !latest.equals(toast)) System.out.println("  toast: " + latest);
      toast = latest;
      System.out.print("click <text> | type <field> <text> | back | quit > ");
      String line = in.readLine();
      if (script != null && line != null) System.out.println(line);
      if (line == null || line.trim().equals("quit")) break;
      line = line.trim();
      View root = activity.getWindow().getDecorView();
      if (line.equals("back")) {
        activity.onBackPressed();
      } else if (line.startsWith("type ")) {
        String[] parts = line.substring(5).trim().split("\\s+", 2);
        View field = findField(activity, root, parts[0]);
        if (field == null) System.out.println("no field: " + parts[0]);
        else ((EditText) field).setText(parts.length > 1 ? parts[1] : "");
      } else {
        View view = find(root, line.replaceFirst("^click\\s+", ""));
        if (view == null) System.out.println("no clickable view with text: " + line);
        else click(view);
      }
    }
    System.out.println();
  }

  /** Lets background work land, opens started screens, drops finished ones; false when none is left. */
  private boolean settle() throws Exception {
    for (int round = 0; round < 40 && !screens.isEmpty(); round++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
      Activity top = screens.peek().get();
      ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
      if (next != null) {
        if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
          while (!screens.isEmpty()) {
            screens.pop().pause().stop().destroy();
            requestCodes.pop();
          }
        }
        Class<? extends Activity> type =
            Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, next.intent).setup());
        requestCodes.push(next.requestCode);
        round = 0;
      } else if (top.isFinishing()) {
        screens.remove(screens.peek());
        int requestCode = requestCodes.pop();
        if (requestCode >= 0 && !screens.isEmpty()) {
          shadowOf(screens.peek().get()).receiveResult(
              top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        round = 0;
      } else if (round >= 10) {
        break;
      }
    }
    return !screens.isEmpty();
  }

  private static boolean visible(View view) {
    return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
  }

  private static void print(View view) {
    if (!visible(view)) return;
    if (view instanceof EditText) {
      EditText field = (EditText) view;
      System.out.println("  {" + field.getHint() + ": " + field.getText() + "}");
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText().toString();
      System.out.println(clickable(view) != null ? "  [" + text + "]" : "  " + text);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }

  private static View find(View view, String text) {
    if (!visible(view)) return null;
    if (view instanceof TextView && clickable(view) != null
        && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Clicks the row of a list that holds the view, or the view or the row around it that takes a click. */
  private static void click(View view) {
    for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
      if (child.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        return;
      }
      if (child.isClickable()) break;
    }
    clickable(view).performClick();
  }

  /** The view, or the row around it, that takes a click. */
  private static View clickable(View view) {
    while (view != null && !view.isClickable()) {
      view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }
    return view;
  }

  private static View findField(Activity activity, View view, String name) {
    if (!visible(view)) return null;
    if (view instanceof EditText && (name.equals(String.valueOf(((EditText) view).getHint()))
        || (view.getId() != View.NO_ID
            && name.equals(activity.getResources().getResourceEntryName(view.getId()))))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findField(activity, group.getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }
}
