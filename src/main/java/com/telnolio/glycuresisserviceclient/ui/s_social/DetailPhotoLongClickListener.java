/*
 * A long press opens the photo's menu popup; returning false reports the long press as not
 * consumed.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

class DetailPhotoLongClickListener implements View.OnLongClickListener{

    final DetailPhotoActivity activity;

    DetailPhotoLongClickListener(DetailPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.showPopup();
        return false;
    }
}
