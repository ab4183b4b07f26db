package com.telnolio.glycuresisserviceclient.custom;

import android.graphics.Bitmap;

/**
 * Shows the bitmap and keeps it in layout.bitmaps without resizing the view.
 */
class BitmapLoadTarget extends com.b.a.h.b.j<Bitmap> {
    final NineGridTestLayout layout;
    final RatioImageView imageView;
    BitmapLoadTarget(NineGridTestLayout layout, RatioImageView imageView) {
        this.layout=layout;
        this.imageView=imageView;
    }

    @Override
    public void a(Bitmap resource, com.b.a.h.a.c_2<? super Bitmap> glideAnimation) {
        imageView.setImageBitmap(resource);
        layout.bitmaps.add(resource);
    }
}
