/*
 * Pool task that decodes one path at the target ImageView's size, stores the bitmap in the
 * loader's cache and posts a LoadResult to uiHandler.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

class LoadImageTask implements Runnable
{
    final ImageLoader loader;
    final ImageView imageView;
    final String path;

    LoadImageTask( ImageLoader imageLoader, ImageView imageView, String path )
    {
        this.loader = imageLoader;
        this.imageView = imageView;
        this.path = path;
    }

    public void run()
    {
        try
        {
        ImageSizeCalculator.ImageSize imageSize = ImageSizeCalculator.getImageViewSize(imageView);
        int viewWidth = imageSize.width;
        int viewHeight = imageSize.height;

        // A placeholder decoded from resources serves as the fallback when the file itself can't
        // be decoded.
        Bitmap bitmap = BitmapFactory.decodeResource( loader.context.getResources(), com.telnolio.glycuresisserviceclient.R.mipmap.pictures_no );
        bitmap = loader.decodeSampledBitmap(path, viewWidth, viewHeight, bitmap);
        loader.addBitmapToCache(path, bitmap);
        ImageLoader.LoadResult loadResult = loader.new LoadResult();
        loadResult.imageView = imageView;
        loadResult.path = path;
        // Read back from the cache: if another task cached this path first, addBitmapToCache keeps
        // that entry and this result uses it.
        loadResult.bitmap = loader.getBitmapFromCache(path);
        Message message = Message.obtain();
        message.obj = loadResult;
        loader.uiHandler.sendMessage(message);
        }
        finally
        {
            // Released after the result is posted, or when loading fails. This lets the polling thread dispatch the next
            // task.
            loader.threadSemaphore.release();
        }
    }
}
