/*
 * Reacts to scrolling and pull-to-zoom on the dynamics list. Near the end, the plain title bar
 * with the user's name replaces the image header. A released pull that asks for a refresh keeps
 * the spinner up and schedules message 0 on the activity's handler.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class MyDynamicsScrollListener implements HeadZoomBackupListView.OnListScrollListener {
    final MyDynamicsActivity activity;

    MyDynamicsScrollListener(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int totalItemCount, int lastItemPosition) {
        // The switch point is headHeight items from the end. For example, with 20 items and
        // headHeight 2, the plain bar shows once lastItemPosition reaches 18.
        if (lastItemPosition >= totalItemCount - this.activity.headHeight) {
            // The visibility checks keep the views and title from being reset on every scroll
            // event.
            if (this.activity.mRlHead.getVisibility() != View.VISIBLE) {
                this.activity.mRlHead.setVisibility(View.VISIBLE);
                this.activity.mRlHeadIm.setVisibility(View.GONE);
                String name = this.activity.nameView.getText().toString();
                this.activity.mTvTitle.setText(name);
            }
        } else if (lastItemPosition < totalItemCount - this.activity.headHeight) {
            if (this.activity.mRlHeadIm.getVisibility() != View.VISIBLE) {
                this.activity.mRlHeadIm.setVisibility(View.VISIBLE);
                this.activity.mRlHead.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onOverScrollStart() {
        this.activity.mPbRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onZoomRelease(boolean isrefresh) {
        LogUtil.debug("-----------isrefresh" + isrefresh);
        if (isrefresh) {
            // The 1500 ms delay keeps the spinner visible until MyDynamicsHandler reloads and
            // hides it.
            this.activity.handler.sendEmptyMessageDelayed(0, 1500);
        } else {
            this.activity.mPbRefresh.setVisibility(View.GONE);
        }
    }
}
