/*
 * On each frame, sets the height of the list's headImage to the animator's current value and
 * requests layout, so the header resizes. The animator must produce Integer values, because the
 * value is cast.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.animation.ValueAnimator;

class ListViewZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HeadZoomBackupListView listView;

    ListViewZoomUpdateListener(HeadZoomBackupListView view) {
        listView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        Integer value = (Integer) animation.getAnimatedValue();
        System.out.println("fraction: " + fraction + " animatedValue: " + value);
        listView.headImage.getLayoutParams().height = value;
        listView.headImage.requestLayout();
    }
}
