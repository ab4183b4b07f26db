package com.telnolio.glycuresisserviceclient.util;

import java.io.File;

/**
 * Receives progress as total then current, plus either the result file or the failure.
 */
public abstract class DownloadCallback2 {
    public abstract void onSuccess(File result);

    public abstract void onError(Exception e);

    public abstract void onProgress(long total, long current);
}
