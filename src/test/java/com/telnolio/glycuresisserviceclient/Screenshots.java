/*
 * Draws an activity's whole window, from its decor view down, into an ARGB_8888 bitmap and writes
 * it as a PNG under target/screenshots, returning the absolute file.
 */
package com.telnolio.glycuresisserviceclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Needs @GraphicsMode(NATIVE) on the calling test: draws the decor view into a Bitmap, saves a PNG. */
final class Screenshots {
  private Screenshots() {}

  static File save(Activity activity, String name) throws IOException {
    View decor = activity.getWindow().getDecorView();
    // createBitmap refuses a width or height of 0, so the window must already be laid out.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
