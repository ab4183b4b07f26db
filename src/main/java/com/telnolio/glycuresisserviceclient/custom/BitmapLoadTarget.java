/*
 * Glide target that puts a finished bitmap into the given RatioImageView and appends it to the
 * layout's bitmaps list. Unlike SizedBitmapTarget, it leaves the view's size alone.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.graphics.Bitmap;

class BitmapLoadTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final NineGridTestLayout layout;
    final RatioImageView imageView;
    BitmapLoadTarget(NineGridTestLayout layout, RatioImageView imageView) {
        this.layout=layout;
        this.imageView=imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        imageView.setImageBitmap(resource);
        layout.bitmaps.add(resource);
    }
}
