/*
 * Opens GalleryActivity when an image in a dynamic's grid is tapped. It passes the row's image
 * URLs, the tapped index and the grid's bitmaps re-decoded at a small sampled size. The bitmaps
 * come from the holder's imageGridView and are replaced within the list that getBitmaps returns.
 * The enter animation is applied right after the activity starts.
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

class ImageClickCallback implements NineGridTestLayout.OnImageClickListener {

    final ConversationItemHolder owner;

    /**
     * URL list given at construction; it is sent in place of the urlList argument that
     * onImageClick receives.
     */
    final ArrayList imageUrls;

    ImageClickCallback(ConversationItemHolder owner,ArrayList imageUrls) {
        this.owner = owner;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onImageClick(int position, String url, ArrayList<String> urlList) {
        Intent intent = new Intent(owner.adapter.context, GalleryActivity.class);
        intent.putStringArrayListExtra("list", imageUrls);
        LogUtil.info("-----"+owner.imageGridView.getBitmaps().size());
        ArrayList<Bitmap> bitmaps = owner.imageGridView.getBitmaps();
        // Each non-null bitmap is encoded as JPEG at quality 100 and decoded again through
        // BitmapUtil.decodeSampledBytes with 50, 50. Null entries stay in place, so indexes keep
        // matching imageUrls.
        for (int i=0;i<bitmaps.size();i++){
            Bitmap bitmap ;
            if (bitmaps.get(i)!=null){
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG,100,baos);
                try {
                    bitmap = BitmapUtil.decodeSampledBytes(baos.toByteArray(), 50, 50);
                    // Removing and then adding at i swaps the entry without shifting later ones.
                    // If decoding throws, the original bitmap stays in the list.
                    bitmaps.remove(i);
                    bitmaps.add(i,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putParcelableArrayListExtra("bitmap",bitmaps);
        // ID is the index that was tapped within the grid.
        intent.putExtra("ID", position);
        owner.getContext().startActivity(intent);
        ((FragmentActivity)owner.adapter.context).overridePendingTransition(R.anim.activity_photo_enter, -1);

    }
}
