package com.telnolio.glycuresisserviceclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import android.support.v4.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.server.TestServer;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the test server (fresh per test class), the seeded expert signed in
 * through the app's own Worker and IM login, and waiting on the main looper.
 */
public final class TestApp {
  public static final String PHONE = "13800000001";
  public static final String PASSWORD = "123456";

  public static TestServer server;

  private TestApp() {
  }

  /** Starts a fresh test server and points the app at it; call from @BeforeClass. */
  public static TestServer startServer() {
    server = TestServer.start("127.0.0.1", 0);
    System.setProperty("api.base", server.base());
    return server;
  }

  /** Call from @AfterClass. */
  public static void stopServer() {
    server.stop();
  }

  /**
   * Clears what outlives a test's application: the signed-in user, the patient cache and the
   * EventBus subscriptions of earlier tests' screens.
   */
  public static void signOut() {
    System.setProperty("api.base", server.base());
    Worker.getInstance().clearUser();
    AppConstants.PATIENT_CACHE.clear();
    dropEarlierScreens();
  }

  /**
   * A test's screens are never destroyed, so those that register with the shared EventBus stay
   * registered for the rest of the run: an earlier test's circle tab would reload its feeds on a
   * later test's "update_index" and lay itself out when the answers come, which may be after that
   * test has ended (inside Robolectric's set-up of the next one). Unregisters every activity or
   * fragment subscriber that belongs to another application than the current test's.
   */
  static void dropEarlierScreens() {
    Application app = RuntimeEnvironment.getApplication();
    EventBus bus = EventBus.getDefault();
    Map<?, ?> subscribers;
    try {
      Field field = EventBus.class.getDeclaredField("typesBySubscriber");
      field.setAccessible(true);
      subscribers = (Map<?, ?>) field.get(bus);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    ArrayList<Object> all;
    synchronized (bus) {
      all = new ArrayList<>(subscribers.keySet());
    }
    for (Object subscriber : all) {
      Activity activity = subscriber instanceof Activity ? (Activity) subscriber
          : subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity() : null;
      boolean screen = subscriber instanceof Activity || subscriber instanceof Fragment;
      if (screen && (activity == null || activity.getApplication() != app)) {
        bus.unregister(subscriber);
      }
    }
  }

  /** Signs the seeded expert in as LoginActivity does, and waits for the patient cache. */
  public static Worker signIn() throws Exception {
    signOut();
    HttpURLConnection http = (HttpURLConnection) new URL(server.base() + "/expert/login").openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    try (OutputStream out = http.getOutputStream()) {
      out.write(("phone=" + PHONE + "&passwd=" + PASSWORD).getBytes(StandardCharsets.UTF_8));
    }
    String body;
    try (InputStream in = http.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
      body = scanner.useDelimiter("\\A").next();
    }
    Worker.getInstance().initworker(new JSONObject(body).getJSONObject("result").toString());
    Worker worker = Worker.getInstance();
    EMClient.getInstance().login(worker.getIm_username(), worker.getIm_password(), new EMCallBack() {
      public void onSuccess() {
      }

      public void onError(int code, String message) {
      }

      public void onProgress(int progress, String status) {
      }
    });
    waitFor(() -> AppConstants.PATIENT_CACHE.isEmpty() ? null : true);
    return worker;
  }

  /** Signs in as a person does: a seeded phone and the password on the login screen, 登录 tapped. */
  public static LoginActivity signInOnLoginScreen(String phone) {
    signOut();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
    ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
    login.findViewById(R.id.btn_login).performClick();
    return login;
  }

  /** Runs what is due on the main looper. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * True once no request of the app's client is in flight: the server has answered every one. A
   * screen may still send one of its own after it looks ready (SwitchButton tells its listener when
   * an animated setChecked ends), and a tap sent alongside it could reach the server first.
   * Queued calls are read first: one moves to running only after another has left it.
   */
  public static boolean networkIdle() {
    return HttpUtil.client.dispatcher().queuedCallsCount() == 0 && HttpUtil.client.dispatcher().runningCallsCount() == 0;
  }

  /** Idles the main looper until the answer is non-null (10 s at most). */
  public static <T> T waitFor(Callable<T> answer) throws Exception {
    long deadline = System.currentTimeMillis() + 10_000;
    T value = answer.call();
    while (value == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      idle();
      value = answer.call();
    }
    if (value == null) throw new AssertionError("timed out");
    return value;
  }

  /** Texts of every shown TextView under the view, in layout order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  /** The first shown TextView whose text equals {@code text}, or null. */
  public static TextView find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && !zeroWide(view) && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = find(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Laid out 0 pixels wide: its text is there but not seen. */
  private static boolean zeroWide(View view) {
    return view.isLaidOut() && view.getWidth() == 0;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && !zeroWide(view) && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Scrolls the list to its last row and drags a finger up on it, as a person asks for more. */
  public static void dragUpAtEnd(ListView list) {
    list.setSelection(list.getCount() - 1);
    idle();
    int[] at = new int[2];
    list.getLocationInWindow(at);
    float x = at[0] + list.getWidth() / 2f;
    float y = at[1] + list.getHeight() / 2f;
    swipe(list.getRootView(), x, y + 100, x, y - 100, 5);
  }

  /** A finger on the window: down, ten moves that far apart in time, as a finger moves, then up. */
  public static void swipe(View window, float x0, float y0, float x1, float y1, long stepMillis) {
    long time = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
    for (int step = 1; step <= 10; step++) {
      window.dispatchTouchEvent(MotionEvent.obtain(time, time + stepMillis * step, MotionEvent.ACTION_MOVE,
          x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
    }
    window.dispatchTouchEvent(MotionEvent.obtain(time, time + stepMillis * 11, MotionEvent.ACTION_UP, x1, y1, 0));
  }
}
