/*
 * Drives the photo picker's adapter directly and through SelectPicActivity. The first test puts
 * seven photos in the post and toggles grid entries to check the nine-photo cap, the refusal toast
 * and the order in which picks are handed on. The second puts one .JPG file in a Camera folder on
 * external storage, opens the picker and picks that folder from its popup.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.AppSession;
import com.telnolio.glycuresisserviceclient.TestApp;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo picker's cap: a post holds at most nine photos, counting those already added. */
@RunWith(RobolectricTestRunner.class)
public class PicGridAdapterTest {
  /**
   * The picker's lists are static and outlive a test, so clearing them keeps one test's picks from
   * counting against the next.
   */
  @After
  public void clear() {
    BitmapUtil.selectedImages.clear();
    PicGridAdapter.selectedImages.clear();
    PicGridAdapter.imageUrls.clear();
    PicGridAdapter.imageFiles.clear();
  }

  @Test
  public void aTenthPhotoIsRefusedCountingThoseAlreadyInThePost() {
    Context context = RuntimeEnvironment.getApplication();
    // Seven photos already in the post leave room for two: a and b are taken, and c would make
    // ten, so it is refused.
    for (int i = 0; i < 7; i++) {
      BitmapUtil.selectedImages.add(new ListImageBean());
    }
    TextView counter = new TextView(context);
    PicGridAdapter adapter = new PicGridAdapter(context, new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")),
        R.layout.grid_item, "/sdcard/DCIM", counter);
    ImageView image = new ImageView(context);
    ImageView check = new ImageView(context);
    adapter.toggle("/sdcard/DCIM/a.jpg", image, check);
    adapter.toggle("/sdcard/DCIM/b.jpg", image, check);
    adapter.toggle("/sdcard/DCIM/c.jpg", image, check);
    assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), PicGridAdapter.selectedImages);
    assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());

    // Dropping one frees a place; 完成 hands the picks over in order.
    adapter.toggle("/sdcard/DCIM/a.jpg", image, check);
    // With a dropped, 7 + 1 leaves one place, so c is taken after b.
    adapter.toggle("/sdcard/DCIM/c.jpg", image, check);
    assertEquals(0, adapter.checkSelection());
    // The picks come out in the order they were tapped, b then c, with one file for each.
    assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"), PicGridAdapter.imageUrls);
    assertEquals(2, PicGridAdapter.imageFiles.size());
  }

  /** The one folder's photo is named .JPG, which the picker's filter does not count; picking the folder opens it. */
  @Test
  public void aFolderPickedWhenNoFolderCountedAPhotoOpens() throws Exception {
    File dir = new File(Environment.getExternalStorageDirectory(), "Camera");
    dir.mkdirs();
    File photo = new File(dir, "IMG_0001.JPG");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // A single byte is written, since only the file's name and folder matter here.
      out.write(1);
    }
    Robolectric.setupContentProvider(AppSession.MediaScanner.class, MediaStore.AUTHORITY);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
    // waitFor idles the looper until the picker has set its folder popup, which the clicks below
    // need.
    TestApp.waitFor(() -> picker.dirPopup);
    picker.idBottomLy.performClick();
    // Row 0 is the one folder, Camera.
    picker.dirPopup.dirListView.performItemClick(null, 0, 0);
    assertEquals("Camera", picker.idChooseDir.getText().toString());
    // The .JPG photo is not counted, so the folder shows 0 photos.
    assertEquals("0张", picker.idTotalCount.getText().toString());
  }
}
