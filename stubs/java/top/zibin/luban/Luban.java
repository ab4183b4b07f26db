// Stand-in for Luban (top.zibin.luban): a small image compressor. Each loaded picture larger than
// the ignoreBy size is decoded at a reduced size (halved until its longer side is at most
// MAX_SIDE) and written as a JPEG into the target folder on a background thread; a smaller one
// is handed back as it is. The listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class Luban {

    static final int MAX_SIDE = 1280;
    static final int JPEG_QUALITY = 60;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Pictures of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreKb = sizeKb;
            return this;
        }

        /** The folder the compressed files go to (made if missing); default the cache folder. */
        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded picture: onStart, then onSuccess(file) or onError for each. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            final File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            final long ignoreBytes = ignoreKb * 1024L;
            for (final String path : new ArrayList<>(paths)) {
                if (l != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onStart();
                        }
                    });
                }
                WORKER.execute(new Runnable() {
                    @Override
                    public void run() {
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(path, dir, ignoreBytes);
                        } catch (Throwable t) {
                            error = t;
                        }
                        if (l == null) {
                            return;
                        }
                        final File file = result;
                        final Throwable failure = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (failure != null) {
                                    l.onError(failure);
                                } else {
                                    l.onSuccess(file);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    static File compress(String path, File dir, long ignoreBytes) throws IOException {
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException("no picture at " + path);
        }
        if (source.length() <= ignoreBytes) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        // The sample doubles until the longer side fits MAX_SIDE: a 4000x3000 picture gives 4000 >
        // 1280 at 1, 2000 > 1280 at 2, and 1000 at 4. The Luban library chooses its sample size
        // from the picture's aspect ratio instead.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Unlike the Luban library, this stub does not turn a JPEG upright by its EXIF
        // orientation, so the output keeps the decoded pixels as they are stored.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
