/*
 * Glide target that shows the bitmap and appends it to the layout's bitmaps list. It then sizes
 * the image and the whole layout by the bitmap's orientation through setImageSize.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.graphics.Bitmap;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

class SizedBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final NineGridTestLayout layout;
    final RatioImageView imageView;
    /**
     * Upper bound from which both sides are derived.
     */
    final int maxSize;
    
    SizedBitmapTarget(NineGridTestLayout layout, RatioImageView imageView, int maxSize) {
        this.layout=layout;
        this.imageView=imageView;
        this.maxSize=maxSize;
    }
    
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        int w = resource.getWidth();
        int h = resource.getHeight();
        
        imageView.setImageBitmap(resource);
        layout.bitmaps.add(resource);

        int oneWidth;
        int oneHeight;
        // With maxSize 900, landscape gives 600 × 400, square gives 600 × 600 and portrait gives
        // 450 × 600. Integer division rounds down.
        if (w>h) {
            oneWidth= (maxSize * 2 / 3);
            oneHeight = (oneWidth * 2 / 3);
        } else if(h==w) {
            oneWidth= (maxSize * 2 / 3);
            oneHeight = oneWidth;
        }else{
            oneWidth= (maxSize / 2);
            oneHeight = (maxSize * 2 / 3);
        }
        LogUtil.info("------_" +oneWidth+"-----_"+oneHeight);
        layout.setImageSize(imageView,oneWidth,oneHeight);
    }
}
