/*
 * Receives the photo Glide loaded and shows it, keeping it in activity.bitmap.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.Bitmap;

class DetailPhotoBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final DetailPhotoActivity activity;
    DetailPhotoBitmapTarget(DetailPhotoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
        // With no loaded bitmap, activity.bitmap takes the view's visible rectangle instead and
        // the view's image is left as it is.
        if (resource == null) {
            activity.bitmap = activity.photoView.getVisibleRectangleBitmap();
            return;
        } else {
            activity.bitmap = resource;
        }
        activity.photoView.setImageBitmap(activity.bitmap);
    }
}
