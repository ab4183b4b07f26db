/*
 * Click listener that closes CheckPhotoActivity with the photo enter and exit animations, so a tap
 * anywhere on the image dismisses the viewer.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.View;

class FinishOnClickListener
    implements android.view.View.OnClickListener
{

    FinishOnClickListener(CheckPhotoActivity checkphotoactivity)
    {
        activity = checkphotoactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(com.telnolio.glycuresisserviceclient.R.anim.activity_photo_enter, com.telnolio.glycuresisserviceclient.R.anim.activity_photo_exit);
    }

    final CheckPhotoActivity activity;
}
