/*
 * Memory cache for ImageLoader keyed by path. Each entry's size is its pixel count, width times
 * height, so the capacity is measured in pixels: a 200x150 bitmap uses 30000.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache
{
    final ImageLoader loader;
    BitmapLruCache( ImageLoader imageLoader, int memoryCacheSize )
    {
        super( memoryCacheSize );
        this.loader = imageLoader;
    }

    protected int sizeOf( Object key, Object value)
    {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }
    protected int sizeOfBitmap( String s, Bitmap bitmap )
    {
        return bitmap.getHeight() * bitmap.getWidth();
    }
}
