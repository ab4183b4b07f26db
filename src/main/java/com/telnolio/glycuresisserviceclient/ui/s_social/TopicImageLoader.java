package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a topic's header image from a URL and posts the result to the UI thread. A non-empty
 * URL is decoded into activity.headerBitmap, then TopicImageSetter shows a blurred copy. An empty
 * URL posts TopicPlaceholderSetter. An I/O error is printed and nothing is posted.
 */
class TopicImageLoader implements Runnable {
    final TopicDetailActivity activity;
    final String url;

    TopicImageLoader(TopicDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // url must not be null. An empty string means the topic has no image.
            if (!url.equals("")) {
                URL myFileUrl = new URL(url);
                InputStream is = myFileUrl.openConnection().getInputStream();
                try {
                    // decodeStream can return null for data it cannot decode, which is why
                    // TopicImageSetter checks the bitmap before using it.
                    activity.headerBitmap = BitmapFactory.decodeStream(is);
                    activity.runOnUiThread(new TopicImageSetter(this));
                } finally {
                    // The stream is closed in finally, so it is released even if decoding or
                    // posting throws.
                    is.close();
                }
            } else {
                activity.runOnUiThread(new TopicPlaceholderSetter(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
