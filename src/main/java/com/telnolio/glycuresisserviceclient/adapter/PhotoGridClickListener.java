/*
 * Opens GalleryActivity when an image in a post's nine-grid is tapped. It passes the image URL
 * list, small copies of the grid's loaded bitmaps and the tapped index, then applies the photo
 * enter animation.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.ui.s_social.GalleryActivity;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class PhotoGridClickListener implements NineGridTestLayout.OnImageClickListener {
    final SearchDynamicAdapter outer;
    final ArrayList images;
    final SearchDynamicAdapter.SearchViewHolder viewHolder;

    PhotoGridClickListener(SearchDynamicAdapter outer, ArrayList images, SearchDynamicAdapter.SearchViewHolder viewHolder) {
        this.outer = outer;
        this.images = images;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onImageClick(int position, String url, ArrayList<String> urls) {
        Intent intent1 = new Intent(outer.context, GalleryActivity.class);
        // The raw list given to the constructor is sent under the key list.
        intent1.putStringArrayListExtra("list", images);
        // Entries of the list returned here are replaced in place, index by index.
        ArrayList<Bitmap> bitmaps = viewHolder.photoGrid.getBitmaps();
        // Each loaded bitmap is encoded as JPEG at quality 100, decoded again through
        // decodeSampledBytes with 50 by 50, and put back at the same index. Null slots stay null,
        // so indexes keep matching the URLs.
        for (int i = 0; i < bitmaps.size(); i++) {
            if (bitmaps.get(i) != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                try {
                    Bitmap bitmap = BitmapUtil.decodeSampledBytes(byteArrayOutputStream.toByteArray(), 50, 50);
                    bitmaps.remove(i);
                    bitmaps.add(i, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Closing is in its own try, so it runs even after a failed decode; closing a
                // ByteArrayOutputStream has no other effect.
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Bitmap is Parcelable, so the whole list goes into the intent under the key bitmap.
        intent1.putParcelableArrayListExtra("bitmap", bitmaps);
        intent1.putExtra("ID", position);

        // The host context must be a FragmentActivity, or the cast for the transition throws after
        // the activity has started.
        outer.context.startActivity(intent1);
        ((FragmentActivity) outer.context).overridePendingTransition(R.anim.activity_photo_enter, -1);
    }
}
