/*
 * Background thread that owns a Looper for LooperHandler. It creates the handler after
 * Looper.prepare, then releases handlerSemaphore so waiting addTask calls can post to it.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.os.Looper;

class LooperThread extends Thread
{
    final ImageLoader imageLoader;
    LooperThread( ImageLoader imageLoader )
    {
        super();
        this.imageLoader = imageLoader;
    }

    public void run()
    {
        Looper.prepare();
        imageLoader.pollingHandler = new LooperHandler( this );
        imageLoader.handlerSemaphore.release();
        Looper.loop();
    }
}
