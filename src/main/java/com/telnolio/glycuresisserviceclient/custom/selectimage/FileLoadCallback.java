/*
 * Receives Luban's compression results for CheckPhotoActivity and, on success, shows the output
 * file in its photoView as a URI image source; start and error events are ignored.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

class FileLoadCallback
    implements top.zibin.luban.OnCompressListener
{

    FileLoadCallback(CheckPhotoActivity checkphotoactivity)
    {
        activity = checkphotoactivity;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(File file)
    {
        activity.photoView.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    @Override
    public void onError(Throwable throwable)
    {
    }

    final CheckPhotoActivity activity;
}
