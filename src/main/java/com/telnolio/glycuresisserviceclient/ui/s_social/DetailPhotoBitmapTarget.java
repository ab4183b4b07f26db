package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.Bitmap;

class DetailPhotoBitmapTarget extends com.b.a.h.b.j<Bitmap> {

    final DetailPhotoActivity activity;
    DetailPhotoBitmapTarget(DetailPhotoActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(Bitmap resource, com.b.a.h.a.c_2<? super Bitmap> transition) {
        // With no bitmap, the photo view's visible area is kept and the view is not reset.
        if (resource == null) {
            activity.bitmap = activity.photoView.getVisibleRectangleBitmap();
            return;
        } else {
            activity.bitmap = resource;
        }
        activity.photoView.setImageBitmap(activity.bitmap);
    }
}
