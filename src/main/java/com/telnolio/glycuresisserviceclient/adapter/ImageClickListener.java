/*
 * Opens GalleryActivity when an image in a row's nine-grid is tapped. The intent carries the row's
 * original image URLs, the tapped index and shrunken copies of the grid's bitmaps. The bitmaps are
 * read from the holder at click time, so they are whatever the grid holds then.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.ui.s_social.GalleryActivity;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class ImageClickListener implements NineGridTestLayout.OnImageClickListener {
    final ConversationAdapter2 adapter;
    /**
     * Original-size URLs built in getView, in the same order as the grid's resized URLs.
     */
    final ArrayList urls;
    final ConversationAdapter2.ViewHolder holder;

    ImageClickListener(ConversationAdapter2 adapter, ArrayList originalUrls, ConversationAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.urls = originalUrls;
        this.holder = holder;
    }

    @Override
    public void onImageClick(int position, String url, ArrayList<String> list) {
        Intent intent = new Intent(adapter.context, GalleryActivity.class);
        intent.putStringArrayListExtra("list", urls);
        LogUtil.debug("-----" + holder.nineGridLayout.getBitmaps().size());
        ArrayList<Bitmap> bitmaps = holder.nineGridLayout.getBitmaps();
        // Replaces each loaded bitmap with a small thumbnail before passing it to the gallery
        for (int i = 0; i < bitmaps.size(); i++) {
            // Null entries are skipped and stay null in the list sent to the gallery.
            if (bitmaps.get(i) != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Each bitmap is encoded as JPEG at quality 100, then decoded through BitmapUtil
                // with a 50 by 50 request, so the intent carries small bitmaps rather than
                // full-size ones.
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, os);
                Bitmap bitmap;
                try {
                    bitmap = BitmapUtil.decodeSampledBytes(os.toByteArray(), 50, 50);
                    // Removing and inserting at i keeps the list length and order, so every index
                    // still lines up with the URL list and the tapped position. If decoding
                    // throws, the original bitmap stays in place.
                    bitmaps.remove(i);
                    bitmaps.add(i, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putParcelableArrayListExtra("bitmap", bitmaps);
        intent.putExtra("ID", position);
        // The cast below requires the adapter's context to be a FragmentActivity. With any other
        // context it throws ClassCastException after the gallery has already been started.
        adapter.context.startActivity(intent);
        ((FragmentActivity) adapter.context).overridePendingTransition(R.anim.activity_photo_enter, -1);
    }
}
