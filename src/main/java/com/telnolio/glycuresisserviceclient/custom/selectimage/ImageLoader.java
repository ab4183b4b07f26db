/*
 * Loads local image files into ImageViews off the calling thread, backed by an in-memory cache.
 * loadImage tags the view with its path and answers from the cache at once; otherwise it queues a
 * LoadImageTask. A LooperThread's handler takes queued tasks in FIFO or LIFO order and runs them
 * on a fixed pool, with threadSemaphore limiting dispatch. ImageResultHandler then sets each
 * bitmap.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 使用单例模式
 */
public class ImageLoader
{
    Context context;
    private LruCache bitmapCache;
    private static ImageLoader instance;
    private LruCache memoryCache;
    
    public static enum TaskOrder
    {
        FIFO,
        LIFO;
    }
    
    /**
     * Starts with one permit per pool thread; LooperHandler takes one per dispatch and
     * LoadImageTask returns it when done.
     */
    Semaphore threadSemaphore; //线程信号量
    Semaphore handlerSemaphore = new Semaphore(0);
    Handler pollingHandler; //后台轮询线程的Handler
    ExecutorService threadPool; //默认线程池
    private static final int DEFAULT_THREADS = 1;  //默认线程数量
    private TaskOrder taskOrder = TaskOrder.LIFO;
    Handler uiHandler;

    private LinkedList taskQueue; //任务队列

    private Thread pollingThread;

    private ImageLoader(int threads, TaskOrder order, Context context)
    {
        this.context = context;
        init(threads, order);

    }

    private void init(int threadCount, TaskOrder order)
    {
        pollingThread = new LooperThread(this);
        pollingThread.start();
        // The cache gets a sixteenth of the heap limit as its budget: with a 256 MB limit that is
        // 16777216, compared against BitmapLruCache's pixel counts.
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        int memoryCacheSize = maxMemory / 16;
        memoryCache = new BitmapLruCache(this, memoryCacheSize);
        threadPool = Executors.newFixedThreadPool(threadCount);
        threadSemaphore = new Semaphore(threadCount);
        taskQueue = new LinkedList();
        taskOrder = order == null ? TaskOrder.LIFO : order;
    }
    
    /**
     * Each addTask adds one task and sends one message, and each message calls this once, so the
     * queue is not empty here. LIFO serves the newest request first.
     */
    final synchronized Runnable getTask()
    {
        if(taskOrder == TaskOrder.FIFO)
        {
            return (Runnable)taskQueue.removeFirst();
        }
        else
        {
            return (Runnable)taskQueue.removeLast();
        }
    }
    
    /**
     * The arguments matter only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static ImageLoader getInstance( int threads, TaskOrder order, Context context)
    {
        synchronized (ImageLoader.class)
        {
            if(instance == null)
            {
                instance = new ImageLoader( threads, order, context );
            }
        }
        return instance;
    }

    //上锁，以防同时操作时任务的错乱。
    private synchronized void addTask( Runnable runnable)
    {
        try
        {
            if(pollingHandler == null)
                handlerSemaphore.acquire();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        taskQueue.add(runnable);
        pollingHandler.sendEmptyMessage( 6 );
    }

    public void loadImage(String path, ImageView imageView)
    {
        // The tag is the path the view now expects; ImageResultHandler compares against it, so a
        // view reused for another path does not show an older request's bitmap.
        imageView.setTag( path );
        // uiHandler binds to the thread that first calls loadImage, and every task posts its
        // result to it.
        if(uiHandler == null)
        {
            uiHandler = new ImageResultHandler( this );
        }

        Bitmap bitmap = getBitmapFromCache(path);
        if(bitmap != null)
        {
            LoadResult loadResult = new LoadResult();
            loadResult.path = path;
            loadResult.bitmap = bitmap;
            loadResult.imageView = imageView;
            Message message = Message.obtain();
            message.obj = loadResult;
            uiHandler.sendMessage( message );
        }
        else
        {
            addTask(new LoadImageTask(this, imageView, path));
        }
    }

    void addBitmapToCache( String path, Bitmap bitmap )
    {
        if(getBitmapFromCache( path ) == null)
        {
            Log.i( "111111", path );
            memoryCache.put( path, bitmap );
        }
    }

    /**
     * Decodes bounds only first to learn the file's dimensions, then decodes with the sample size
     * computed for the view. If the file can't be decoded, the fallback bitmap passed in is
     * returned.
     */
    final Bitmap decodeSampledBitmap( String path, int viewWidth, int viewHeight, Bitmap bitmap )
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( path, options );

        int inSampleSize = ImageSizeCalculator.calculateInSampleSize( options, viewWidth, viewHeight );
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap decoded = BitmapFactory.decodeFile( path, options );

        if (decoded != null) return decoded;

        return bitmap;
    }

    Bitmap getBitmapFromCache( String path )
    {
        return ( Bitmap ) memoryCache.get( path );
    }

    class LoadResult
    {
        ImageView imageView;
        String path;
        Bitmap bitmap;
    }
}
