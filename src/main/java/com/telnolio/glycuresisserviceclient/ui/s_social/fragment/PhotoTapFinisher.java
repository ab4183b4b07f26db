/*
 * Closes the photo viewer: a tap on the image finishes the host activity, while a tap outside the
 * image does nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.View;

class PhotoTapFinisher implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final PhotoDetailFragment photoDetailFragment;

    PhotoTapFinisher(PhotoDetailFragment photoDetailFragment) {
        this.photoDetailFragment = photoDetailFragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        photoDetailFragment.getActivity().finish();
    }

    public void onOutsidePhotoTap() {
    }
}
