package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.drawable.Drawable;

import com.telnolio.glycuresisserviceclient.R;

/**
 * On the UI thread, sets the topic header background to the placeholder drawable. TopicImageLoader
 * posts it when the topic has an empty image URL.
 */
class TopicPlaceholderSetter implements Runnable {
    final TopicImageLoader owner;

    TopicPlaceholderSetter(TopicImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Drawable noItemDrawable = owner.activity.getResources().getDrawable(R.mipmap.topic_notopic2x);
        owner.activity.headerImage.setBackgroundDrawable(noItemDrawable);
    }
}
