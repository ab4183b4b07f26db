package com.telnolio.glycuresisserviceclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.view.NestedScrollingParent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.telnolio.glycuresisserviceclient.server.TestServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * An interactive session with the app, started by {@link RunApp} (its name does not end in
 * "Test", so Surefire skips it). Hosts the app as a phone does: a screen is paused and stopped
 * when another covers it, restarted and resumed (with its result) when it comes back, destroyed
 * when it finishes; taps, presses and swipes are touch events sent to the window under the
 * finger; storage is mounted. Shows the top screen's visible texts (clickable ones and textless
 * views by id name in [...], fields as {hint: text}, switches with (on)/(off)), the dialogs and
 * popup windows over it, a toast shown since the last command, a permission request, a photo
 * asked of the camera and intents for other apps, saves a screenshot, then reads commands from
 * stdin (or -Dapp.commands="cmd1;cmd2"): the README lists them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppSession.Geocoding.class)
public class AppSession {
  private static final int LONG_PRESS = 2 * ViewConfiguration.getLongPressTimeout();
  private static final String NTH = "\\s+#(?=[0-9]+$)"; // "<text> #2": the second of them

  /** The platform's geocoder service: the addresses that it knows, each at its point. */
  @Implements(Geocoder.class)
  public static class Geocoding {
    public static final List<Address> known = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      List<Address> found = new ArrayList<>();
      for (Address address : known) {
        if (address.getLatitude() == latitude && address.getLongitude() == longitude
            && found.size() < maxResults) {
          found.add(address);
        }
      }
      return found;
    }
  }

  /**
   * The phone's media store, as far as the app asks it: a scanned file's uri (handing a file to the
   * camera), and the image files on the phone's storage of the mime types asked for, oldest first.
   */
  public static class MediaScanner extends ContentProvider {
    @Override public Bundle call(String method, String arg, Bundle extras) {
      Bundle out = new Bundle();
      out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
      return out;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      List<File> files = new ArrayList<>();
      images(Environment.getExternalStorageDirectory(), files);
      files.sort(Comparator.comparingLong(File::lastModified));
      MatrixCursor rows = new MatrixCursor(
          new String[] {"_data", "mime_type", "date_added", "date_modified"});
      for (File file : files) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (a == null || Arrays.asList(a).contains(type)) {
          long seconds = file.lastModified() / 1000;
          rows.addRow(new Object[] {file.getAbsolutePath(), type, seconds, seconds});
        }
      }
      return rows;
    }

    private static void images(File dir, List<File> found) {
      File[] files = dir.listFiles();
      for (File file : files != null ? files : new File[0]) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (file.isDirectory()) images(file, found);
        else if (file.length() > 0 && type != null && type.startsWith("image/")) found.add(file);
      }
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /** A screen, the request code it was started with for a result (or -1) and who asked. */
  private static final class Screen {
    final ActivityController<? extends Activity> controller;
    final int requestCode;
    final Activity caller;

    Screen(ActivityController<? extends Activity> controller, int requestCode, Activity caller) {
      this.controller = controller;
      this.requestCode = requestCode;
      this.caller = caller;
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Screen> screens = new ArrayList<>(); // the top one last
  private int gestures; // how many so far
  /** A permission request not answered yet (the phone's dialog): its permissions, intent, asker. */
  private String[] asked;
  private Intent askedFor;
  private Activity askedBy;
  /** The app's request to the camera for a photo into a file, not answered yet, and who asked. */
  private Intent camera;
  private Activity cameraFor;
  private View typing; // the field typed in last

  @Test
  public void run() throws Exception {
    // started here, beside the app, so that it can make the seeded IM groups on the IM stand-in
    TestServer server = TestServer.start("127.0.0.1", Integer.getInteger("server.port", 8099));
    System.setProperty("api.base", server.base());
    System.out.println("test server: " + server.base());
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // one storage, as on a phone: its public folders (DCIM) are in it, where the media store looks
    ShadowEnvironment.setExternalStoragePublicDirectory(
        Environment.getExternalStorageDirectory().toPath());
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs(); // a phone has it
    Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    // the native graphics set up their JNI class references on first use, here on this thread:
    // several of the app's threads doing it at once (the album decodes on four) abort the process
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    // as a phone starts: in touch mode, where a view focusable only by keys takes no focus
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    ShadowView.setUseRealViewAnimations(true); // a view's animation runs in its draw, as on a phone
    open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    String script = System.getProperty("app.commands");
    BufferedReader in = new BufferedReader(script != null
        ? new StringReader(script.replace(';', '\n')) : new InputStreamReader(System.in));
    int toasts = 0; // shown so far
    while (settle()) {
      Activity activity = top();
      System.out.println("== " + activity.getClass().getSimpleName()
          + "  (screenshot: " + Screenshots.save(activity, "app") + ")");
      List<View> windows = windows(activity);
      for (int i = windows.size() - 1; i >= 0; i--) {
        String type = windows.get(i).getClass().getSimpleName();
        if (i < windows.size() - 1) {
          System.out.println("  -- " + (type.equals("DecorView") ? "dialog"
              : type.equals("PopupDecorView") ? "popup" : "window") + " --");
        }
        print(windows.get(i));
      }
      if (ShadowToast.shownToastCount() > toasts) { // the app may show one toast object again
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
      }
      toasts = ShadowToast.shownToastCount();
      if (asked != null) System.out.println("  asks for permission: " + String.join(", ", asked));
      if (camera != null) System.out.println("  the camera is open for a photo (shoot, or back)");
      System.out.print("command (see README) > ");
      String line = in.readLine();
      if (script != null && line != null) System.out.println(line);
      if (line == null || line.trim().equals("quit")) break;
      command(line.trim(), windows);
    }
    System.out.println();
  }

  private void command(String line, List<View> windows) throws Exception {
    String command = line.split("\\s+")[0];
    String rest = line.substring(command.length()).trim();
    if (line.equals("back") && asked != null) {
      answer();
    } else if (line.equals("back") && camera != null) {
      shoot(Activity.RESULT_CANCELED);
    } else if (line.equals("back")) {
      for (View window : windows) {
        if ((params(window).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
          long now = SystemClock.uptimeMillis();
          for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            window.dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
          }
          break;
        }
      }
    } else if (command.equals("type")) {
      String[] parts = rest.split("\\s+", 2);
      View field = target(parts[0]);
      if (!(field instanceof EditText)) System.out.println("no field: " + parts[0]);
      else if (parts.length < 2) ((EditText) field).setText("");
      else {
        if (field != typing || !field.hasFocus()) { // no keyboard up for it yet:
          tap((TextView) field, ((EditText) field).length()); // a finger taps after its text first
        }
        typing = field;
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (int i = 0, next; i < parts[1].length(); i = next) { // a key at a time, at the cursor
          next = parts[1].offsetByCodePoints(i, 1);
          keyboard.commitText(parts[1].substring(i, next), 1);
          settle(); // as a person's keys, slower than the app's answers to the key before
        }
      }
    } else if (line.equals("scroll") || line.equals("pull")) {
      View list = largestList(windows.get(0));
      swipe(list != null ? list : windows.get(0), line.equals("scroll") ? 0.8f : 0.25f,
          line.equals("scroll") ? 0.2f : 0.95f);
    } else if (command.equals("long") || command.equals("hold")) {
      int cut = command.equals("long") ? rest.length()
          : rest.matches(".+\\s[0-9.]+") ? rest.lastIndexOf(' ') : -1;
      View view = cut > 0 ? target(rest.substring(0, cut)) : null;
      if (view == null) System.out.println("no view: " + rest);
      else press(view, cut == rest.length() ? LONG_PRESS
          : (long) (Double.parseDouble(rest.substring(cut + 1)) * 1000));
    } else if (command.equals("drag")) {
      drag(rest);
    } else if (command.equals("swipe")) {
      sideways(rest);
    } else if (line.equals("restart")) {
      asked = null;
      camera = null;
      while (!screens.isEmpty()) close(screens.get(screens.size() - 1));
      open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    } else if (line.equals("shoot") && camera != null) {
      shoot(Activity.RESULT_OK);
    } else if (command.equals("allow")) {
      allow(rest.split("\\s+"));
    } else if (command.equals("place")) {
      place(rest.split("\\s+"));
    } else if (command.equals("network")) {
      network(rest.equals("on"));
    } else if (command.equals("start")) {
      start(rest);
    } else {
      String text = command.equals("click") ? rest : line;
      View view = target(text);
      int span = view != null ? span(view, text.split(NTH)[0]) : -1;
      if (span < 0 && view != null) span = plain(view);
      if (view == null) System.out.println("no view with text or id: " + text);
      else if (span >= 0) tap((TextView) view, span);
      else press(view, 0);
    }
  }

  private Activity top() {
    return screens.get(screens.size() - 1).controller.get();
  }

  /**
   * Lets background work land, opens started screens and ends finished ones; false when no screen
   * is left.
   */
  private boolean settle() throws Exception {
    for (int round = 0; round < 200 && !screens.isEmpty(); round++) {
      Thread.sleep(50);
      advance(50);
      for (View window : windows(top())) draw(window);
      ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
      Screen finished = null;
      for (Screen screen : screens) if (screen.controller.get().isFinishing()) finished = screen;
      if (next != null) {
        open(next.intent, next.requestCode);
        round = 0;
      } else if (finished != null) {
        close(finished);
        round = 0;
      } else if (round >= 10 && TestApp.networkIdle()) {
        break;
      }
    }
    return !screens.isEmpty();
  }

  /**
   * Draws a window that changed, as a phone does each frame (Robolectric draws none): its
   * pre-draw listeners run (a CoordinatorLayout moves views that follow another), and a view that
   * scrolls by a scroller moves on in its draw, and an animation at the frame's time.
   */
  private static void draw(View window) {
    if (!window.isDirty() || window.getWidth() == 0 || window.getHeight() == 0) return;
    window.getViewTreeObserver().dispatchOnPreDraw();
    ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime",
        SystemClock.uptimeMillis());
    Bitmap bitmap =
        Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    bitmap.recycle();
  }

  /**
   * Runs the main looper for that long of its clock, a frame (16 ms) at a time, so that what posts
   * itself again (an animation) runs once a frame as on a phone, rather than for ever.
   */
  private static void advance(long millis) {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    for (long end = SystemClock.uptimeMillis() + millis; ; ) {
      for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
      long now = SystemClock.uptimeMillis();
      if (now >= end) return;
      ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(16, end - now)));
    }
  }

  /**
   * Opens the app's screen that the intent names; keeps a permission request and a request to the
   * camera for a photo into a file; prints the rest.
   */
  private void open(Intent intent, int requestCode) throws Exception {
    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
      asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
      askedFor = intent;
      askedBy = top();
      return;
    }
    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
        && intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
      camera = intent;
      cameraFor = top();
      return;
    }
    ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
    if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
      System.out.println("  intent for another app: " + intent.getAction()
          + (intent.getData() != null ? " " + intent.getData() : ""));
      return;
    }
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!screens.isEmpty()) close(screens.get(screens.size() - 1));
    }
    Screen covered = screens.isEmpty() ? null : screens.get(screens.size() - 1);
    if (covered != null) covered.controller.pause();
    Class<? extends Activity> type =
        Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    screens.add(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode,
        covered != null ? covered.controller.get() : null));
    if (covered != null) {
      covered.controller.stop();
      if (!covered.controller.get().isFinishing()) {
        covered.controller.saveInstanceState(new Bundle());
      }
    }
  }

  /** Ends a screen; when it was the top one, the one under it comes back, with its result. */
  private void close(Screen screen) {
    Activity activity = screen.controller.get();
    boolean wasTop = activity == top();
    screens.remove(screen);
    if (wasTop) {
      screen.controller.pause();
      if (!screens.isEmpty()) {
        ActivityController<? extends Activity> back = screens.get(screens.size() - 1).controller;
        back.restart();
        if (screen.requestCode >= 0
            && screens.stream().anyMatch(s -> s.controller.get() == screen.caller)) {
          shadowOf(screen.caller).receiveResult(activity.getIntent(),
              shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        back.resume();
      }
      screen.controller.stop();
    }
    screen.controller.destroy();
  }

  /**
   * Opens a declared screen by its class name, as "am start" does, with the extras that follow it
   * as name=value: a whole number as an int, anything else as a string.
   */
  private void start(String line) throws Exception {
    String[] words = line.split("\\s+");
    String name = words[0];
    for (ActivityInfo info : app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
      if (info.name.equals(name) || info.name.endsWith("." + name)) {
        Intent intent = new Intent().setClassName(app.getPackageName(), info.name);
        for (int i = 1; i < words.length; i++) {
          String[] extra = words[i].split("=", 2);
          if (extra.length < 2) System.out.println("not name=value: " + words[i]);
          else if (extra[1].matches("-?[0-9]{1,9}")) {
            intent.putExtra(extra[0], Integer.parseInt(extra[1]));
          } else intent.putExtra(extra[0], extra[1]);
        }
        open(intent, -1);
        return;
      }
    }
    System.out.println("no declared screen: " + name);
  }

  /** Grants permissions (as in the phone's settings); a request for one of them gets its answer. */
  private void allow(String[] names) {
    boolean answers = false;
    for (String name : names) {
      String permission = name.contains(".") ? name : "android.permission." + name;
      shadowOf(app).grantPermissions(permission);
      answers |= asked != null && Arrays.asList(asked).contains(permission);
    }
    if (answers) answer();
  }

  /**
   * Answers the app's permission request with what is granted, as the phone's dialog does: as the
   * result of the request, which the screen's own dispatch hands on and so ends the request.
   */
  private void answer() {
    int[] results = new int[asked.length];
    for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked[i]);
    if (screens.stream().anyMatch(s -> s.controller.get() == askedBy)) {
      shadowOf(askedBy).receiveResult(askedFor, Activity.RESULT_OK, new Intent()
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
    asked = null;
  }

  /**
   * Answers the app's request to the camera as the phone's camera app does (a stand-in for it): on
   * RESULT_OK it first writes a photo, a small plain JPEG, into the file the request names.
   */
  private void shoot(int resultCode) throws Exception {
    if (resultCode == Activity.RESULT_OK) {
      Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
      photo.eraseColor(Color.rgb(90, 150, 210));
      Uri file = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      try (OutputStream out = new FileOutputStream(file.getPath())) {
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
    }
    if (screens.stream().anyMatch(s -> s.controller.get() == cameraFor)) {
      shadowOf(cameraFor).receiveResult(camera, resultCode, null);
    }
    camera = null;
  }

  /**
   * Gives the phone a GPS fix (at one point), and the geocoder the address at that point: the
   * province (admin area) and city (locality) named.
   */
  private void place(String[] words) {
    if (words.length != 2) {
      System.out.println("place <province> <city>");
      return;
    }
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(23.13);
    fix.setLongitude(113.26);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    Address address = new Address(Locale.getDefault());
    address.setAdminArea(words[0]);
    address.setLocality(words[1]);
    address.setLatitude(fix.getLatitude());
    address.setLongitude(fix.getLongitude());
    Geocoding.known.clear();
    Geocoding.known.add(address);
    ShadowLocationManager gps =
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    gps.setLocationEnabled(true);
    gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    gps.simulateLocation(fix);
  }

  /** Turns the phone's network on (wifi) or off, and broadcasts the change, as the phone does. */
  private void network(boolean on) {
    ConnectivityManager manager =
        (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(!on ? null : ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /** The shown windows of the activity, the top one first: popups and dialogs, then its own. */
  private static List<View> windows(Activity activity) {
    List<View> windows = new ArrayList<>();
    View decor = activity.getWindow().getDecorView();
    Set<Object> tokens =
        new HashSet<>(Arrays.asList(activity.getActivityToken(), decor.getWindowToken()));
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      if (root != decor && root.getVisibility() == View.VISIBLE
          && tokens.contains(params(root).token)) {
        windows.add(0, root);
        tokens.add(root.getWindowToken());
      }
    }
    windows.add(decor);
    return windows;
  }

  private static WindowManager.LayoutParams params(View window) {
    return (WindowManager.LayoutParams) window.getLayoutParams();
  }

  /** Where the window manager puts the window on the screen, by its gravity and offsets. */
  private Rect frame(View window) {
    View screen = top().getWindow().getDecorView();
    int width = window.getWidth();
    int height = window.getHeight();
    Rect frame = new Rect();
    Gravity.apply(params(window).gravity, width, height, new Rect(0, 0, screen.getWidth(),
        screen.getHeight()), params(window).x, params(window).y, frame);
    frame.set(frame.left, frame.top, frame.left + width, frame.top + height);
    return frame;
  }

  /** The shown part of the view, on the screen. */
  private Rect onScreen(View view) {
    Rect r = new Rect();
    view.getGlobalVisibleRect(r);
    Rect frame = frame(view.getRootView());
    r.offset(frame.left, frame.top);
    return r;
  }

  /** Touches the view's middle and holds it for that long (0: a tap). */
  private void press(View view, long holdMillis) {
    Rect r = onScreen(view);
    gesture(r.exactCenterX(), r.exactCenterY(), r.exactCenterX(), r.exactCenterY(), holdMillis);
  }

  /** Drags the row of the first text by its end (where lists put a handle) to the second's row. */
  private void drag(String texts) throws Exception {
    for (int cut = texts.indexOf(' '); cut > 0; cut = texts.indexOf(' ', cut + 1)) {
      View from = target(texts.substring(0, cut));
      View to = from != null ? target(texts.substring(cut + 1).trim()) : null;
      if (to == null) continue;
      Rect box = onScreen(row(from));
      float x = box.right - box.height() / 2f;
      gesture(x, onScreen(from).exactCenterY(), x, onScreen(to).exactCenterY(), LONG_PRESS);
      return;
    }
    System.out.println("no views: " + texts);
  }

  /** Swipes the list row of that text sideways, right to left, as a finger does. */
  private void sideways(String text) throws Exception {
    View view = target(text);
    if (view == null) {
      System.out.println("no view: " + text);
      return;
    }
    Rect box = onScreen(row(view));
    float y = onScreen(view).exactCenterY();
    gesture(box.right - box.width() / 10f, y, box.left + box.width() / 10f, y, 0);
  }

  /** The list row that holds the view, or the view itself when no list holds it. */
  private static View row(View view) {
    View row = view;
    while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)
        && !(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    return row.getParent() instanceof View ? row : view;
  }

  /** Swipes over the middle of the view, from one share of its height to another. */
  private void swipe(View view, float from, float to) {
    Rect r = onScreen(view);
    float x = r.exactCenterX();
    gesture(x, r.top + r.height() * from, x, r.top + r.height() * to, 0);
  }

  /**
   * One finger on the screen: down, held, moved in steps, up. As the window manager does, the
   * touch goes to the top window under the finger, or to a window above it that takes every touch
   * (a dialog, a focusable popup window: it may close); those above that watch get ACTION_OUTSIDE.
   */
  private void gesture(float x0, float y0, float x1, float y1, long holdMillis) {
    long down = SystemClock.uptimeMillis();
    View window = null;
    Rect frame = null;
    for (View w : windows(top())) {
      int flags = params(w).flags;
      if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
      window = w;
      frame = frame(w);
      if (frame.contains((int) x0, (int) y0) || (flags & (WindowManager.LayoutParams
          .FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) break;
      if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
        touch(w, MotionEvent.ACTION_OUTSIDE, 0, 0, down);
      }
    }
    touch(window, MotionEvent.ACTION_DOWN, x0 - frame.left, y0 - frame.top, down);
    advance(holdMillis);
    if (x0 != x1 || y0 != y1) { // a finger starts slowly: its first move is within the touch slop,
      float nudge = 1 + gestures++ % 2; // and not where the last gesture's was
      advance(16);
      touch(window, MotionEvent.ACTION_MOVE, x0 + Math.signum(x1 - x0) * nudge - frame.left,
          y0 + Math.signum(y1 - y0) * nudge - frame.top, down);
    }
    for (int step = 1, steps = x0 == x1 && y0 == y1 ? 0 : 10; step <= steps; step++) {
      advance(16);
      touch(window, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / steps - frame.left,
          y0 + (y1 - y0) * step / steps - frame.top, down);
    }
    touch(window, MotionEvent.ACTION_UP, x1 - frame.left, y1 - frame.top, down);
  }

  private static void touch(View window, int action, float x, float y, long down) {
    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    window.dispatchTouchEvent(event);
    event.recycle();
  }

  /**
   * The view with that text (a field's hint), one that takes a click first, or else that id name,
   * in the top window that has one (with " #n": the nth of them in screen order); scrolled into
   * view, or the list swiped toward it (a laid-out view off the shown part) or on until it shows,
   * and back up once the list ends.
   */
  private View target(String name) throws Exception {
    String[] nth = name.split(NTH);
    name = nth[0];
    int n = nth.length > 1 ? Integer.parseInt(nth[1]) : 1;
    if (name.isEmpty()) return null;
    boolean requested = false;
    for (int tries = 0, way = 1; tries < 20 && !screens.isEmpty(); tries++) {
      List<View> windows = windows(top());
      View view = find(windows, name, n, true);
      if (view != null) return view;
      view = find(windows, name, n, false);
      View list = largestList(windows.get(0));
      if (view != null && !requested) {
        requested = true;
        if (!view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true)
            && list == null) return null;
      } else if (view != null) {
        if (list == null) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect frame = frame(view.getRootView());
        Rect shown = onScreen(list);
        at[0] += frame.left;
        if (at[0] + view.getWidth() <= shown.left || at[0] >= shown.right) return null; // beside
        way = at[1] + frame.top < shown.top ? -1 : 1;
        swipe(list, way > 0 ? 0.8f : 0.2f, way > 0 ? 0.2f : 0.8f);
      } else {
        if (way > 0 && !scrollsOn(windows.get(0), 1)) way = -1;
        if (list == null || !scrollsOn(windows.get(0), way)) return null;
        swipe(list, way > 0 ? 0.8f : 0.2f, way > 0 ? 0.2f : 0.8f);
      }
      settle();
    }
    return null;
  }

  private static View find(List<View> windows, String name, int n, boolean onScreen) {
    for (View window : windows) {
      for (int pass = 0; pass < 5; pass++) {
        List<View> found = new ArrayList<>();
        find(window, name, pass, onScreen, found);
        found.sort(Comparator.comparingInt(v -> { // in screen order: by top, then by left
          int[] at = new int[2];
          v.getLocationInWindow(at);
          return at[1] * 100000 + at[0];
        }));
        if (found.size() >= n) return found.get(n - 1);
      }
    }
    return null;
  }

  /**
   * Pass 0: by text in a view that takes a click; 1: by text in any; 2, 3: the same by id name;
   * 4: by a clickable span in a text.
   */
  private static void find(View view, String name, int pass, boolean onScreen, List<View> found) {
    if (view.getVisibility() != View.VISIBLE || onScreen && !visible(view)) return;
    boolean matches = pass == 4 ? span(view, name) >= 0
        : pass >= 2 ? name.equals(idName(view)) : view instanceof TextView
        && (name.equalsIgnoreCase(((TextView) view).getText().toString().trim())
        || view instanceof EditText && name.equals(String.valueOf(((TextView) view).getHint())));
    if (matches && (pass % 2 == 1 || pass == 4 || clickable(view))) found.add(view);
    else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        find(group.getChildAt(i), name, pass, onScreen, found);
      }
    }
  }

  /** The offset amid the text's clickable span with that text (or that @name), or -1. */
  private static int span(View view, String name) {
    if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return -1;
    Spanned text = (Spanned) ((TextView) view).getText();
    for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
      int start = text.getSpanStart(span);
      int end = text.getSpanEnd(span);
      String word = text.subSequence(start, end).toString().trim();
      if (name.equalsIgnoreCase(word) // or @word, the span's word with the @ that leads it
          || start > 0 && text.charAt(start - 1) == '@' && name.equals("@" + word)) {
        return (start + end) / 2;
      }
    }
    return -1;
  }

  /**
   * The offset amid the longest stretch of the text outside its clickable spans, where a press on
   * the text itself lands, or -1 for a text without them.
   */
  private static int plain(View view) {
    if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return -1;
    Spanned text = (Spanned) ((TextView) view).getText();
    ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
    int best = -1;
    for (int i = 0, run = 0, longest = 0; spans.length > 0 && i < text.length(); i++) {
      run = text.getSpans(i, i + 1, ClickableSpan.class).length > 0 ? 0 : run + 1;
      if (run > longest) {
        longest = run;
        best = i + 1 - run + run / 2;
      }
    }
    return best;
  }

  /** Taps the text at that offset, where the view's layout draws it, its line brought into view. */
  private void tap(TextView view, int offset) throws Exception {
    Layout layout = view.getLayout();
    int line = layout.getLineForOffset(offset);
    int top = view.getTotalPaddingTop() - view.getScrollY();
    if (view.requestRectangleOnScreen(new Rect(0, top + layout.getLineTop(line), view.getWidth(),
        top + layout.getLineBottom(line)), true)) {
      settle(); // the list scrolled
    }
    int[] at = new int[2];
    view.getLocationInWindow(at);
    Rect frame = frame(view.getRootView());
    float x = frame.left + at[0] + view.getTotalPaddingLeft() - view.getScrollX()
        + layout.getPrimaryHorizontal(offset);
    float y = frame.top + at[1] + top + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
    gesture(x, y, x, y, 0);
  }

  /** The largest shown list, or view that scrolls (or scrolls another), or null. */
  private static View largestList(View view) {
    if (!visible(view) || !(view instanceof ViewGroup)) return null;
    View largest = view instanceof AdapterView || view instanceof RecyclerView
        || view instanceof NestedScrollingParent || view.canScrollVertically(1)
        || view.canScrollVertically(-1) ? view : null;
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View list = largestList(group.getChildAt(i));
      if (list != null && (largest == null || area(list) > area(largest))) largest = list;
    }
    return largest;
  }

  /** True when a shown list or scrolling view has more below (way 1) or above (way -1). */
  private static boolean scrollsOn(View view, int way) {
    if (!visible(view) || !(view instanceof ViewGroup)) return false;
    if (view.canScrollVertically(way)) return true;
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      if (scrollsOn(group.getChildAt(i), way)) return true;
    }
    return false;
  }

  private static int area(View view) {
    Rect r = new Rect();
    view.getGlobalVisibleRect(r);
    return r.width() * r.height();
  }

  private static void print(View view) {
    if (!visible(view)) return;
    String state =
        view instanceof Checkable ? (((Checkable) view).isChecked() ? " (on)" : " (off)") : "";
    if (view instanceof EditText) {
      EditText field = (EditText) view;
      System.out.println("  {" + (field.getHint() != null ? field.getHint() : idName(field)) + ": "
          + field.getText() + "}");
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText() + state;
      System.out.println(clickable(view) ? "  [" + text + "]" : "  " + text);
    } else if (!hasText(view) && !idName(view).isEmpty() && tappable(view)) {
      System.out.println("  [" + idName(view) + state + "]");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }

  private static boolean visible(View view) {
    return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
  }

  /** True when the view, or one around it, takes a click. */
  private static boolean clickable(View view) {
    for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
      if (view.isClickable() || view.isLongClickable()) return true;
    }
    return false;
  }

  /** True for a view that takes a tap itself, a switch, or an image a list's row click reaches. */
  private static boolean tappable(View view) {
    if (view.isClickable() || view instanceof Checkable) return !(view instanceof AdapterView);
    View row = view;
    while (row.getParent() instanceof View && !((View) row.getParent()).isClickable()) {
      row = (View) row.getParent();
    }
    return view instanceof ImageView && row.getParent() instanceof AdapterView;
  }

  private static boolean hasText(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i))) return true;
    }
    return false;
  }

  private static String idName(View view) {
    int id = view.getId();
    try {
      return id == View.NO_ID || id >>> 24 == 0 ? "" : view.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return "";
    }
  }
}
