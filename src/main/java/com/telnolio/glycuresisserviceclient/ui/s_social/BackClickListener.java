package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

/**
 * Any tap on the tiling image view triggers the host activity's back press.
 */
class BackClickListener implements View.OnClickListener {

    /**
     * The Fragment.
     */
    final ImagePreviewFragment fragment;

    /**
     * Instantiates a new Back click listener.
     *
     * @param fragment the fragment
     */
    BackClickListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }

}
