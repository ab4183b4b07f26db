/*
 * Receives the Glide bitmap for ImagePreviewFragment and stores it in the fragment's bitmap field
 * for saving. It then picks a view. A bitmap over 8192 px on either side is written to a temp file
 * and shown through the large subsampling view. A smaller one goes straight into the PhotoView.
 * The progress view is hidden in both cases.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;

class ImageTarget extends SimpleTarget<Bitmap> {

    /**
     * The Fragment.
     */
    final ImagePreviewFragment fragment;

    /**
     * The Progress view.
     */
    final View progressView;

    /**
     * Instantiates a new Image target.
     *
     * @param fragment     the fragment
     * @param progressView the progress view
     */
    ImageTarget(ImagePreviewFragment fragment, View progressView) {
        this.fragment = fragment;
        this.progressView = progressView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        LogUtil.info("-----" + bitmap.getWidth() + "-----" + bitmap.getRowBytes() + "-----" + bitmap.getHeight() + "-------" + bitmap.getByteCount());
        fragment.bitmap = bitmap;
        // The test is strictly greater: 9000×4000 takes the file path, while 8192×8192 goes to the
        // PhotoView.
        if (bitmap.getWidth() > 8192 || bitmap.getHeight() > 8192) {
            fragment.large.setVisibility(View.VISIBLE);
            fragment.con.setVisibility(View.GONE);
            // The name is the URL's last path segment, e.g. .../img/pic.jpg gives pic.jpg, so URLs
            // ending in the same name use the same name under temp.
            String[] split = ImagePreviewFragment.images.get(fragment.position).getImageUrl().split("/");
            String fileName = split[split.length - 1];
            LogUtil.info("---------" + fileName);
            File file = BitmapUtil.saveBitmapToDir(bitmap, "temp", fileName);
            fragment.large.setImage(ImageSource.uri(Uri.fromFile(file)));
        } else {
            fragment.large.setVisibility(View.GONE);
            fragment.con.setVisibility(View.VISIBLE);
            fragment.con.setImageBitmap(bitmap);
        }
        progressView.setVisibility(View.GONE);
    }
}
