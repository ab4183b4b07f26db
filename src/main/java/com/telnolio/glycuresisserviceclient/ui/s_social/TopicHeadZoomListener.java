package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.util.ImageBlur;

/**
 * Runs the zoomable header of TopicDetailActivity. As the list scrolls, it switches between a
 * solid title bar and the bar that sits over the image. On over-scroll it shows the sharp header
 * and a progress bar. On release it blurs the header again and either schedules a refresh message
 * or hides the progress bar.
 */
class TopicHeadZoomListener implements HeadZoomBackupListView.OnListScrollListener {
    final TopicDetailActivity activity;

    TopicHeadZoomListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int maxY, int y) {
        // Switch between the solid title bar and the transparent one over the header image
        if (y >= maxY - activity.headHeight
                && activity.mRlHead.getVisibility() != View.VISIBLE) {
            activity.mRlHead.setVisibility(View.VISIBLE);
            activity.mRlHeadIm.setVisibility(View.GONE);
            activity.mPbRefresh.setVisibility(View.GONE);
            // The solid bar repeats the topic text as its title.
            String topic = activity.topicView.getText().toString();
            activity.mTvTitle.setText(topic);

        } else if (y < maxY - activity.headHeight
                && activity.mRlHeadIm.getVisibility() != View.VISIBLE) {
            activity.mRlHeadIm.setVisibility(View.VISIBLE);
            activity.mRlHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOverScrollStart() {
        activity.mPbRefresh.setVisibility(View.VISIBLE);
        // While the header is stretched, the unblurred bitmap is shown. The bitmap stays null
        // until TopicImageLoader has decoded it.
        if (activity.headerBitmap != null)
            activity.headerImage.setBackgroundDrawable(new BitmapDrawable(activity.headerBitmap));
    }

    @Override
    public void onZoomRelease(boolean working) {
        if (activity.headerBitmap != null)
            activity.headerImage.setBackgroundDrawable(ImageBlur.blur(activity.headerBitmap, activity));
        // When a refresh is in progress, message 0 is sent to the handler after 1.5 seconds.
        // Otherwise the progress bar is hidden at once.
        if (working) {
            activity.handler.sendEmptyMessageDelayed(0, 1500);
        } else {
            activity.mPbRefresh.setVisibility(View.GONE);
        }
    }
}
