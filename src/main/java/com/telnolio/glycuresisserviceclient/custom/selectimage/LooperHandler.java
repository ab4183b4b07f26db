/*
 * Dispatches queued load tasks on the polling thread, one task per message.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.os.Handler;
import android.os.Message;

class LooperHandler extends Handler
{
    final LooperThread looperThread;

    LooperHandler( LooperThread looperThread )
    {
        super();
        this.looperThread = looperThread;
    }

    @Override
    public void handleMessage( Message msg )
    {
        super.handleMessage( msg );
        looperThread.imageLoader.threadPool.execute( looperThread.imageLoader.getTask() );

        try
        {
            // Once all permits are held, this blocks the polling thread until a LoadImageTask
            // releases one. Further tasks wait in taskQueue and are picked in the loader's order
            // when it resumes.
            looperThread.imageLoader.threadSemaphore.acquire();
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
