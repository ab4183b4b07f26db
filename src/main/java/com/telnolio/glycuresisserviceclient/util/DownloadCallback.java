/*
 * Streams an OkHttp response body to a target file in 2048-byte chunks, reporting progress after
 * each chunk and then success. A network failure, a non-success status or an I/O failure is
 * reported through onError instead.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class DownloadCallback implements Callback {
    final File targetFile;
    final DownloadCallback2 listener;

    DownloadCallback(DownloadCallback2 downloadCallback2, File file) {
        this.listener = downloadCallback2;
        this.targetFile = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // contentLength is -1 when the length is unknown, so total can be -1 in every progress
            // call.
            long total = response.body().contentLength();
            LogUtil.httpDebug("total------>" + total);
            long current = 0;
            is = response.body().byteStream();
            // The status is checked before the file is opened, so a failed response leaves an
            // existing target file untouched.
            if (!response.isSuccessful())
                throw new IOException("Unexpected response code " + response.code());
            fos = new FileOutputStream(targetFile);
            while ((len = is.read(buf)) != -1) {
                current += len;
                fos.write(buf, 0, len);
                LogUtil.httpDebug("current------>" + current);
                // Runs on OkHttp's callback thread; nothing here posts it elsewhere.
                listener.onProgress(total, current);
            }
            fos.flush();
            // onSuccess runs before the streams are closed in finally.
            listener.onSuccess(targetFile);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(e);
        } finally {

            // A close failure is only printed; onSuccess or onError has already been called by
            // then.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
