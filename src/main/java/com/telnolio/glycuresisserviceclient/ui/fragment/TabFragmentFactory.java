package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.support.v4.app.Fragment;

import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.PhotoDetailFragment;

/**
 * Makes the page of a photo pager: each page shows the photo at the given URL full screen.
 */
public class TabFragmentFactory {

    public static Fragment create(String url) {
        return PhotoDetailFragment.newInstance(url);
    }
}
