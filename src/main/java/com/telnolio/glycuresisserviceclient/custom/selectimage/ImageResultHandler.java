/*
 * Applies a finished load on uiHandler's thread: the bitmap goes into the ImageView only when the
 * view's tag still equals the result's path, so results for a path the view no longer shows are
 * dropped.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageResultHandler extends Handler
{
    final ImageLoader loader;

    ImageResultHandler( ImageLoader imageLoader )
    {
        super();
        this.loader = imageLoader;
    }

    @Override
    public void handleMessage( Message msg )
    {
        ImageLoader.LoadResult loadResult = (ImageLoader.LoadResult)msg.obj;
        ImageView imageView = loadResult.imageView;
        Bitmap bitmap = loadResult.bitmap;
        String path = loadResult.path;
        if(imageView.getTag().toString().equals(path))
        {
            imageView.setImageBitmap(bitmap);
        }
    }
}
