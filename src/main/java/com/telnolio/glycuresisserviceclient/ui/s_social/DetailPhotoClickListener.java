/*
 * Handles the photo menu popup's buttons: the popup closes on any click, then the save button
 * saves the image.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

class DetailPhotoClickListener implements View.OnClickListener{

    final DetailPhotoActivity activity;

    DetailPhotoClickListener(DetailPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch means even an unmatched id closes the menu, and save_pic
        // closes it before saveImage() runs.
        activity.menuPopup.dismiss();
        switch (view.getId()) {
            case R.id.save_pic:
                activity.saveImage();
                break;
            case R.id.btn_cacel:
                activity.menuPopup.dismiss();
                break;
            default:
                break;
        }
    }
}
