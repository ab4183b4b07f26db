package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.AppSession;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.custom.selectimage.PicGridAdapter;
import com.telnolio.glycuresisserviceclient.server.SocialState;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test signs in as the expert 1001 with role 2. clearBan undoes any gag that a test sets on
 * that user.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDynamicActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
    // selectedImages is static and outlives the activity, so images picked in an earlier test
    // would otherwise show up in this one.
    BitmapUtil.selectedImages.clear();
  }

  @After
  public void settle() throws Exception {
    // What is still on its way lands in this test, not in the set-up of the next one.
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    BitmapUtil.selectedImages.clear(); // as the screen's end does, which a finished screen here does not reach
  }

  /**
   * The ban test gags user 1001, role 2, in the shared server state. Resetting it here keeps the
   * gag from outliving that test.
   */
  @After
  public void clearBan() {
    synchronized (TestApp.server.state()) {
      social().user(1001, 2).is_gag = 0;
    }
  }

  /**
   * Social view of the running server's state. Callers lock the state themselves when they change
   * it.
   */
  static SocialState social() {
    return SocialState.of(TestApp.server.state());
  }

  /** Opened as the circle tab's edit icon opens it (no extras). */
  static AddDynamicActivity open() throws Exception {
    // Built with a plain intent and no extras. The test waits until the network is idle and the
    // looper has run, so the screen's start-up requests, such as the ban check, have settled
    // before the test acts.
    AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AddDynamicActivity.class)).setup().get();
    waitFor(() -> TestApp.networkIdle() ? true : null);
    TestApp.idle();
    return add;
  }

  /** Runs the screen {@code parent} started, lets {@code pick} choose in it, and hands its result back. */
  static <T extends Activity> void pickIn(Activity parent, Class<T> type, PickAction<T> pick) throws Exception {
    // Takes the intent the parent launched for a result and checks that it targets the expected
    // class. It builds that child from the intent and lets pick act in it. The child must be
    // finishing by then, and its result code and result intent are delivered back to the parent as
    // the system would deliver them.
    ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
    assertEquals(type.getName(), started.intent.getComponent().getClassName());
    T child = Robolectric.buildActivity(type, started.intent).setup().get();
    pick.pick(child);
    assertTrue(child.isFinishing());
    shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
  }

  /**
   * Pick step that may throw, so lambdas can call waitFor and make assertions inside the child
   * screen.
   */
  interface PickAction<T> {
    void pick(T child) throws Exception;
  }

  /** Taps this person in the list of whom to remind. */
  static PickAction<SelectReminderActivity> person(String name) {
    // Waits until the name is on screen, which means the server list has loaded. It then finds the
    // name's index in reminder.cities by getCityname and clicks the wrapped ListView row at that
    // index, using the index as both position and id.
    return reminder -> {
      waitFor(() -> Views.find(reminder.getWindow().getDecorView(), name));
      ListView list = reminder.listView.getWrappedList();
      for (int i = 0; i < reminder.cities.size(); i++) {
        if (name.equals(reminder.cities.get(i).getCityname())) {
          list.performItemClick(null, i, i);
        }
      }
    };
  }

  /**
   * Writes an 8×8 single-colour PNG into the cache directory. It serves as a real image file for
   * the photo tests.
   */
  static File photo(String name) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff3366cc);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  @Test
  public void publishesTextMentionTopicPlaceAndPhotoThenTheFeedShowsIt() throws Exception {
    AddDynamicActivity add = open();
    int before = social().livePosts().size();
    EditText text = (EditText) add.findViewById(R.id.et_dynamic);
    text.setText("今天空腹血糖5.6，继续加油");
    // The text has 14 characters (今天空腹血糖 is 6, "5.6" is 3, and ，继续加油 is 5), so the counter reads
    // "14/" followed by maxTextLength.
    assertEquals("14/" + add.maxTextLength, add.tvTextCount.getText().toString());

    // The remind row starts SelectReminderActivity for a result, which pickIn then drives.
    add.findViewById(R.id.layout_remind_see).performClick();
    pickIn(add, SelectReminderActivity.class, person("刘思雨"));
    // The cursor is moved to the end so the typed "@" goes after the first mention rather than at
    // the start.
    text.setSelection(text.length());
    text.append("@"); // typing "@" opens the same picker
    pickIn(add, SelectReminderActivity.class, person("控糖小助手"));
    add.findViewById(R.id.layout_select_conversation).performClick();
    pickIn(add, SelectConversationActivity.class, topics -> {
      waitFor(() -> Views.find(topics.getWindow().getDecorView(), "#运动打卡#"));
      // The topic list must leave out the closed topic and show #运动打卡#, which is then tapped.
      assertFalse("a closed topic is not offered", Views.shows(topics, "控糖达人评选"));
      assertTrue(Views.click(topics.getWindow().getDecorView(), "#运动打卡#"));
    });
    // The place picker reads the device's location, which a test can't have: it answers as it would.
    add.findViewById(R.id.layout_position).performClick();
    // Delivers result code 8 with a "position" extra of "上海 徐汇". The post is then expected to
    // split this at the space into province 上海 and city 徐汇.
    shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 8,
        new Intent().putExtra("position", "上海 徐汇"));
    // Fills the photo picker's static URL and file lists as a picker would, then delivers request
    // 103 with no data. The screen reads the lists and adds one image to selectedImages.
    PicGridAdapter.imageUrls.add("file:///breakfast.png");
    PicGridAdapter.imageFiles.add(photo("breakfast.png"));
    // What the photo picker hands back when one photo is picked and 完成 tapped.
    add.onActivityResult(103, Activity.RESULT_OK, null);
    assertEquals(1, BitmapUtil.selectedImages.size());

    // tv_right sends the post. The screen finishes only after the server accepts it, so the test
    // polls isFinishing.
    add.findViewById(R.id.tv_right).performClick();
    waitFor(() -> add.isFinishing() ? true : null);
    assertEquals("已发送", ShadowToast.getTextOfLatestToast());
    assertEquals(before + 1, social().livePosts().size());
    // The newest live post comes first, so index 0 is the one just sent.
    SocialState.Post post = social().livePosts().get(0);
    assertTrue(post.news, post.news.contains("今天空腹血糖5.6，继续加油") && post.news.contains("@刘思雨")
        && post.news.contains("@控糖小助手"));
    assertEquals(1, post.image.size());
    // Mentions keep their pick order: 刘思雨 is user 2003 and 控糖小助手 is user 3001.
    assertEquals(2003, post.at_user_id.get(0).user_id);
    assertEquals(3001, post.at_user_id.get(1).user_id);
    // Topic id 2 is the #运动打卡# entry picked above.
    assertEquals(2, post.topic_id);
    assertEquals("上海", post.pro);
    assertEquals("徐汇", post.city);
  }

  @Test
  public void emptyPostIsRefusedAndABannedUserIsToldWhy() throws Exception {
    AddDynamicActivity add = open();
    int before = social().livePosts().size();
    // Sending with no text and no image shows a toast and keeps the screen open. No post reaches
    // the server.
    add.findViewById(R.id.tv_right).performClick();
    assertEquals("请输入文字或添加图片", ShadowToast.getTextOfLatestToast());
    assertFalse(add.isFinishing());

    synchronized (TestApp.server.state()) {
      SocialState.User me = social().user(1001, 2);
      me.is_gag = 1;
      // Sets the gag to end 7320 seconds from now. The dialog must read 2 hours left, and the
      // extra two minutes allow for time passing before it is shown.
      me.gag_until = SocialState.now() + 2 * 3600 + 120;
      me.gag_desc = "发布广告";
    }
    AddDynamicActivity banned = open();
    // Opening the screen while gagged shows a ConfirmDialog with the reason and the time left. The
    // test waits for that dialog type specifically.
    Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
    assertTrue(Views.find(dialog.getWindow().getDecorView(), "禁言") != null);
    assertTrue(Views.texts(dialog.getWindow().getDecorView()).toString().contains("因发布广告已被禁言，离解禁还剩2小时"));
    ((EditText) banned.findViewById(R.id.et_dynamic)).setText("想发一条");
    banned.findViewById(R.id.tv_right).performClick();
    // Trying to send while gagged brings up a second dialog instead of posting. The post count
    // stays the same.
    waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2 ? true : null);
    assertFalse(banned.isFinishing());
    assertEquals(before, social().livePosts().size());
  }

  @Test
  public void theSeededBannedLoginIsToldWhyWhenItOpensThePostScreen() throws Exception {
    // Signs in through the login screen as a seeded phone that is already gagged. Waiting for the
    // next started activity ensures the login has finished before the post screen opens.
    LoginActivity login = TestApp.signInOnLoginScreen("13800000003");
    waitFor(() -> shadowOf(login).getNextStartedActivity());
    open();
    Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
    assertTrue(Views.texts(dialog.getWindow().getDecorView()).toString().contains("因发布未经证实的降糖偏方已被禁言，离解禁还剩"));
  }

  @Test
  @Config(shadows = AppSession.Geocoding.class)
  public void aPlaceInAMunicipalityKeepsItsName() throws Exception {
    // The picker reads the device location only when the location permissions are granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    // A default Location has latitude and longitude 0, which matches the address registered below.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
        .simulateLocation(new Location(LocationManager.GPS_PROVIDER)); // a GPS fix
    Address place = new Address(Locale.CHINA); // at the fix's point
    place.setLatitude(0);
    place.setLongitude(0);
    // Admin area and locality both read 北京市. The picker must still offer "北京市 北京", so the
    // municipality's name survives the province and city being the same.
    place.setAdminArea("北京市");
    place.setLocality("北京市");
    // Gives the Geocoding shadow this address to answer for the point.
    AppSession.Geocoding.known.add(place);
    AddDynamicActivity add = open();
    add.findViewById(R.id.layout_position).performClick();
    pickIn(add, SelectionPositionActivity.class, picker -> {
      assertTrue(Views.texts(picker).toString(), Views.shows(picker, "北京市 北京"));
      picker.layoutPosition.performClick(); // checks the place
      picker.layoutPosition.performClick(); // and takes it
    });
    // The place taken in the picker appears on the compose screen.
    assertTrue(Views.shows(add, "北京市 北京"));
  }

  @Test
  @Config(shadows = AppSession.Geocoding.class)
  public void aPlaceWithoutACityOffersNoPositionToTake() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(1);
    fix.setLongitude(1);
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    Address place = new Address(Locale.CHINA); // a province, no city
    place.setLatitude(1);
    place.setLongitude(1);
    place.setAdminArea("广东省");
    AppSession.Geocoding.known.add(place);
    AddDynamicActivity add = open();
    add.findViewById(R.id.layout_position).performClick();
    pickIn(add, SelectionPositionActivity.class, picker -> {
      // With no city, the GPS row is hidden and only the "no position" choice can be tapped, which
      // closes the picker.
      assertEquals(View.GONE, picker.layoutHasGps.getVisibility());
      picker.layoutNoPosition.performClick();
    });
  }

  /** The phone's media store, as far as handing a new camera file its address goes. */
  public static final class MediaStoreProvider extends ContentProvider {
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
      // Answers any call with EXTRA_STREAM. It uses the Uri from the extras when extras are given,
      // and otherwise a file Uri built from arg as a path.
      Bundle out = new Bundle();
      out.putParcelable(Intent.EXTRA_STREAM, extras != null ? extras.getParcelable(Intent.EXTRA_STREAM) : Uri.fromFile(new File(arg)));
      return out;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      // Queries, inserts, updates and deletes are not used by these tests, so they return null or
      // 0.
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @Test
  public void aCameraShotReachesThePost() throws Exception {
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // The camera file is created in the public DCIM folder, so storage must be reported as mounted
    // and the folder must exist.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
    AddDynamicActivity add = open();
    add.photoGridView.performItemClick(null, 0, 0); // the "+" cell
    // The "+" cell opens a dialog, and its take-photo button starts the capture intent for a
    // result.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
    ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // The capture intent carries the output file's Uri in EXTRA_OUTPUT. The test acts as the
    // camera by writing a 600×400 JPEG to that path.
    File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
    picture.eraseColor(0xff22aa66);
    try (FileOutputStream out = new FileOutputStream(shot)) {
      picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The result carries no data because the picture was written to the output file. The screen
    // then handles the image asynchronously, so the test polls selectedImages.
    shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
    waitFor(() -> BitmapUtil.selectedImages.size() == 1 ? true : null);

    add.findViewById(R.id.tv_right).performClick();
    waitFor(() -> add.isFinishing() ? true : null);
    SocialState.Post post = social().livePosts().get(0);
    // A post with an image but no text is sent with "分享图片" as its text.
    assertEquals("分享图片", post.news);
    assertEquals(1, post.image.size());
  }

  /** Presses the keyboard's backspace in this field, at its cursor. */
  static void backspace(EditText field) {
    // A down event followed by an up event, as a hardware key press sends them. The field handles
    // the delete at its cursor.
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
  }

  @Test
  public void backspaceAfterAMentionDeletesItWhole() throws Exception {
    AddDynamicActivity add = open();
    add.etDynamic.setText("你好");
    add.etDynamic.setSelection(add.etDynamic.length());
    add.etDynamic.append("@");
    pickIn(add, SelectReminderActivity.class, person("刘思雨"));
    // The typed "@" becomes part of the mention, so there is no double "@", and the mention is
    // followed by a single space.
    assertEquals("你好@刘思雨 ", add.etDynamic.getText().toString());
    backspace(add.etDynamic); // the space after it
    backspace(add.etDynamic); // the mention
    assertEquals("你好", add.etDynamic.getText().toString());
  }

  @Test
  public void aPickedPhotoDeletedBeforeSendingIsLeftOutOfThePost() throws Exception {
    AddDynamicActivity add = open();
    int before = social().livePosts().size();
    File gone = photo("gone.png");
    PicGridAdapter.imageUrls.add("file:///gone.png");
    PicGridAdapter.imageFiles.add(gone);
    add.onActivityResult(103, Activity.RESULT_OK, null);
    // The file is deleted after it was picked but before sending. The post must still go out, with
    // no image.
    assertTrue(gone.delete());
    add.findViewById(R.id.tv_right).performClick();
    waitFor(() -> add.isFinishing() ? true : null);
    assertEquals(before + 1, social().livePosts().size());
    assertEquals(0, social().livePosts().get(0).image.size());
  }

  @Test
  public void theCameraDoesNotOpenWhenItsFileCannotBeMadeInDcim() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Path dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toPath();
    // DCIM is replaced with a symbolic link to /proc, so creating the camera file there fails.
    Files.delete(dcim);
    Files.createSymbolicLink(dcim, Paths.get("/proc")); // a folder no one may write in, root neither
    AddDynamicActivity add = open();
    add.photoGridView.performItemClick(null, 0, 0); // the "+" cell
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
    // When the file cannot be made, no capture intent is started and the screen stays open.
    assertNull(shadowOf(add).getNextStartedActivityForResult());
    assertFalse(add.isFinishing());
  }
}
