package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * The activity is held until a callback arrives, and only a(File) changes the view.
 */
class FileLoadCallback
    implements b.a.a.f
{

    FileLoadCallback(CheckPhotoActivity checkphotoactivity)
    {
        activity = checkphotoactivity;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void a(File file)
    {
        // Runs photoView.setImage on whatever thread delivers this callback.
        activity.photoView.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    @Override
    public void a(Throwable throwable)
    {
    }

    final CheckPhotoActivity activity;
}
