/*
 * Opens GalleryActivity when a photo in the grid is tapped. The intent carries the original-size
 * URLs captured at bind, a shrunk copy of each bitmap the grid currently holds, and the tapped
 * position as "ID". The activity_photo_enter animation is then applied.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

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

class GalleryOpenListener implements NineGridTestLayout.OnImageClickListener{
    final AiteListHolder holder;
    /**
     * Original URLs in the same order as the grid, so index i here matches bitmap i.
     */
    final ArrayList imageUrls;

    GalleryOpenListener(AiteListHolder holder, ArrayList imageUrls) {
        this.holder = holder;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onImageClick(int position, String photoUrl, ArrayList<String> photoUrls) {
        Intent intent = new Intent(holder.context, GalleryActivity.class);
        intent.putStringArrayListExtra("list", imageUrls);
        // Null entries are skipped and passed on as null, which keeps positions aligned with
        // imageUrls.
        ArrayList<Bitmap> bos = holder.photoGrid.getBitmaps();
        for (int i = 0; i < bos.size(); i++) {
            if(bos.get(i) != null){
                //将Bitmap压缩为JPEG字节数组
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is compressed to JPEG at quality 100 and decoded back through
                // BitmapUtil.decodeSampledBytes with the arguments 50, 50; if decoding throws
                // IOException, the original bitmap stays in place.
                bos.get(i).compress(Bitmap.CompressFormat.JPEG, 100, baos);
                try {
                    Bitmap bitmap = BitmapUtil.decodeSampledBytes(baos.toByteArray(),
                            50, 50);
                    // Removing and re-adding at i swaps the entry without shifting any other
                    // index.
                    bos.remove(i);
                    bos.add(i, bitmap);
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

        intent.putParcelableArrayListExtra("bitmap", bos);
        intent.putExtra("ID", position);
        holder.context.startActivity(intent);
        ((FragmentActivity)holder.context).overridePendingTransition(R.anim.activity_photo_enter, -1);
    }
}
