package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.util.ImageBlur;

/**
 * On the UI thread, sets the header background to a blurred version of the downloaded bitmap. If
 * decoding gave no bitmap, the header is left unchanged.
 */
class TopicImageSetter implements Runnable {
    final TopicImageLoader owner;

    TopicImageSetter(TopicImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.headerBitmap != null)
            owner.activity.headerImage.setBackgroundDrawable(ImageBlur.blur(owner.activity.headerBitmap, owner.activity));
    }
}
