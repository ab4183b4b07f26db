/*
 * Click handler for one grid image. It reports its index, its url and the owner's url list, read
 * at click time, to onItemClick.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class ImageClickListener implements View.OnClickListener{

    final NineGridLayoutBase owner;

    final int i;

    final String url;

    ImageClickListener(NineGridLayoutBase owner, int i, String url) {
        this.owner = owner;
        this.i = i;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(i, url, owner.urls);
    }

}
