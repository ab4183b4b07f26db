/*
 * Drives the circle's photo viewers end to end under Robolectric against the test server.
 * tapPostPhoto opens post 2's detail, clicks a photo in its grid and returns the intent that click
 * started; the tests then build a GalleryActivity from that intent. loadedPage searches the
 * fragment manager for the preview page at a position whose bitmap is set, so waitFor can block
 * until the image has loaded. Each test signs in first and closes the detail activities
 * afterwards. The save tests mark external storage mounted, tap save, then check that the file
 * named in the toast is non-empty.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // saving decodes and encodes real images
public class GalleryActivityTest extends ServerTest {
  /**
   * Runs before each test so every request the screens make goes out as the signed-in user.
   */
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /**
   * Closes the detail activities opened through tapPostPhoto so the next test does not start with
   * them on the stack.
   */
  @After
  public void closeDetails() {
    new CommentDetialActivityTest().closeAll();
  }

  /** Opens post 2's detail and taps its second photo: the intent for the gallery. */
  private static Intent tapPostPhoto() throws Exception {
    CommentDetialActivity detail = CommentDetialActivityTest.open(2, 1);
    // The grid places its images after a layout pass: let frames run.
    waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      // waitFor keeps polling while the lambda returns null, and the 20 ms idle each round lets
      // layout run; true ends the wait once the grid holds the three photos of post 2.
      return detail.ninePhotoView.getChildCount() == 3 ? true : null;
    });
    // Child 1 is the second of the three photos, so the gallery is expected to open at index 1.
    detail.ninePhotoView.getChildAt(1).performClick();
    // Robolectric records the started intent instead of launching it, so the test can read it back
    // and build the gallery from it.
    return shadowOf(detail).getNextStartedActivity();
  }

  @Test
  public void postPhotoOpensTheGalleryAtItAndSavesIt() throws Exception {
    Intent intent = tapPostPhoto();
    assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
    // The gallery receives every photo URL of the post under "list", and index 1 matches the photo
    // that was tapped.
    ArrayList<String> urls = intent.getStringArrayListExtra("list");
    assertEquals(3, urls.size());
    assertTrue(urls.get(1).endsWith("/img/post_breakfast_2.png"));

    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    assertEquals(1, gallery.viewPager.getCurrentItem());
    // The indicator is one-based: current item 1 plus 1 gives "2" of 3 URLs, so "2/3".
    assertEquals("2/3", ((TextView) gallery.findViewById(R.id.indicator)).getText().toString());

    // Saving needs the decoded image, so the test waits until page 1 has a non-null bitmap.
    ImagePreviewFragment page = waitFor(() -> loadedPage(gallery, 1));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone has its storage
    // Calls the fragment's long-click handler directly with its image view; this shows saveDialog,
    // whose save_pic button the next line taps.
    page.onLongClick(page.con); // PhotoView reports a long press through its gesture attacher
    page.saveDialog.findViewById(R.id.save_pic).performClick();
    String toast = ShadowToast.getTextOfLatestToast();
    // The toast is the prefix followed by the saved file's path, so stripping the prefix gives the
    // file to check.
    assertTrue(toast, toast.startsWith("图片已保存在"));
    assertTrue(new File(toast.substring("图片已保存在".length())).length() > 0);
  }

  /** The gallery's page at that position once its image has loaded, or null. */
  private static ImagePreviewFragment loadedPage(GalleryActivity gallery, int position) {
    // Every attached fragment is checked because the pager can hold pages for neighbouring
    // positions as well.
    for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ImagePreviewFragment && ((ImagePreviewFragment) fragment).bitmap != null
          && ((ImagePreviewFragment) fragment).position == position) {
        return (ImagePreviewFragment) fragment;
      }
    }
    // Null tells waitFor to poll again.
    return null;
  }

  @Test
  public void aGalleryRebuiltAfterItsProcessDiedShowsThePostsPhotos() throws Exception {
    Intent intent = tapPostPhoto();
    // The controller is kept so this same instance can be driven through pause, stop and destroy.
    ActivityController<GalleryActivity> shown = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
    waitFor(() -> loadedPage(shown.get(), 1));
    Bundle saved = new Bundle();
    // The steps run in the order the system uses when an activity goes to the background, and the
    // Bundle receives what the activity saves.
    shown.pause().stop().saveInstanceState(saved).destroy(); // the gallery goes to the background
    // With the static images cleared, the rebuilt gallery has only the intent and the saved Bundle
    // to find its photos.
    ImagePreviewFragment.images = null; // the process dies, and its statics with it
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup(saved).get();
    assertEquals(1, gallery.viewPager.getCurrentItem());
    // A drawable on the page's image view shows that the photo was loaded again after the restore.
    assertTrue(waitFor(() -> loadedPage(gallery, 1)).con.getDrawable() != null);
  }

  @Test
  public void homepageAvatarOpensTheSinglePhotoViewerWhichSavesIt() throws Exception {
    HomepageActivity page = HomepageActivityTest.open(2002, 1);
    // The name appearing and the network going idle mean the profile has loaded, so the avatar
    // click has a URL to pass on.
    waitFor(() -> Views.shows(page, "张建国") && TestApp.networkIdle() ? true : null);
    TestApp.idle();
    page.findViewById(R.id.circleimageview_icon_head).performClick();
    Intent intent = shadowOf(page).getNextStartedActivity();
    assertEquals(DetailPhotoActivity.class.getName(), intent.getComponent().getClassName());
    // The single viewer gets one URL under "url", here the avatar of user 2002.
    assertTrue(intent.getStringExtra("url").endsWith("/img/circle_user_2002.png"));

    DetailPhotoActivity photo = Robolectric.buildActivity(DetailPhotoActivity.class, intent).setup().get();
    // bitmap stays null until the image is decoded; the save below needs it.
    waitFor(() -> photo.bitmap);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Builds the listener that the activity's photo view uses and calls it directly, which shows
    // menuPopup with the save button.
    new DetailPhotoLongClickListener(photo).onLongClick(photo.photoView); // PhotoView's long press
    photo.menuPopup.getContentView().findViewById(R.id.save_pic).performClick();
    String toast = ShadowToast.getTextOfLatestToast();
    // This viewer's toast uses a different prefix from the gallery's, ending in a full-width
    // colon, so the path is cut after that prefix.
    assertTrue(toast, toast.startsWith("图片已保存至："));
    assertTrue(new File(toast.substring("图片已保存至：".length())).length() > 0);
  }
}
