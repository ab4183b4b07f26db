/*
 * Opens GalleryActivity when a grid image is tapped. It passes the URL list given at construction,
 * the grid's bitmaps after re-encoding, and the tapped position under the ID key. Each non-null
 * bitmap is written as JPEG at quality 100, decoded again by BitmapUtil.decodeSampledBytes with 50
 * and 50, and put back at its own index.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class NineGridImageClickListener implements NineGridTestLayout.OnImageClickListener {
	final CommentDetialActivity activity;
	final ArrayList imageList;

	NineGridImageClickListener(CommentDetialActivity commentDetialActivity, ArrayList list) {
		activity = commentDetialActivity;
		imageList = list;
	}

	@Override
	public void onImageClick(int position, String imgUrl, ArrayList<String> list) {
		Intent intent = new Intent(activity.context, GalleryActivity.class);
		// The imageList from the constructor is sent, not the list argument.
		intent.putStringArrayListExtra("list", imageList);
		ArrayList<Bitmap> bitmapList = activity.ninePhotoView.getBitmaps();
		for (int i = 0; i < bitmapList.size(); i++) {
			if (bitmapList.get(i) != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmapList.get(i).compress(Bitmap.CompressFormat.JPEG, 100, baos);
				try {
					Bitmap bm = BitmapUtil.decodeSampledBytes(baos.toByteArray(), 50, 50);
					// Removing and then adding at i keeps each bitmap at its image's index. If
					// decoding throws, the old bitmap stays in place.
					bitmapList.remove(i);
					bitmapList.add(i, bm);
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
		intent.putParcelableArrayListExtra("bitmap", bitmapList);
		intent.putExtra("ID", position);
		activity.startActivity(intent);
		((FragmentActivity) activity.context).overridePendingTransition(R.anim.activity_photo_enter, -1);
	}
}
