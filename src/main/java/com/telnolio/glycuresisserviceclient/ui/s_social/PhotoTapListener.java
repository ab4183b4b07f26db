/*
 * Closes the image preview by sending a back press to the fragment's activity, both for a tap on
 * the photo and for onOutsidePhotoTap. The tap coordinates are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {


    /**
     * The Fragment.
     */
    final ImagePreviewFragment fragment;

    /**
     * Instantiates a new Photo tap listener.
     *
     * @param fragment the fragment
     */
    PhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().onBackPressed();
    }

    public void onOutsidePhotoTap() {
        fragment.getActivity().onBackPressed();
    }
}
