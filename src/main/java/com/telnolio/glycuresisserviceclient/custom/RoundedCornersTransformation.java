/*
 * Glide transformation that redraws each image onto a bitmap of the same size with rounded
 * corners. The radius is given in dp and converted to pixels once, in the constructor. The
 * requested output size is ignored, so the result always matches the source size.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    private float cornerRadius = 0;

    public RoundedCornersTransformation(Context context) {
        // Defaults to a 4dp radius.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int cornerRadiusDp) {
        super(context);
        // Uses the system display density rather than the passed context's. For example, 4dp at
        // density 3.0 gives a 12-pixel radius.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        cornerRadius = cornerRadiusDp * displayMetrics.density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(pool, toTransform);
    }

    private Bitmap transform(BitmapPool pool, Bitmap source) {
        // A null source gives a null result.
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // When pool.get gives null, a new ARGB_8888 bitmap of the source size is allocated instead.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // A shader over the whole bitmap, drawn through the rounded rectangle, paints source
        // pixels only inside the rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id includes the rounded pixel radius, so Glide keeps results for different radii
        // apart. A 12.0 radius adds the suffix 12.
        return getClass().getName() + Math.round(cornerRadius);
    }
}
