/*
 * Glide transformation that makes a circular image. The source is center-cropped to a square with
 * the side of its shorter edge. That square is then drawn as a circle through a clamped bitmap
 * shader, onto a pooled bitmap when Glide has one.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }


    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the circle's size comes only from the source.
        return cropCircle(bitmapPool, toTransform);
    }

    private static Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets center the square; a 200x100 source gives size 100, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // When pool.get yields null, a new bitmap is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name is the id, so Glide's cache treats every instance as the same
        // transformation.
        return getClass().getName();
    }
}
