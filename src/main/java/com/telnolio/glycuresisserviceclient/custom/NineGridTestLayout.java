/*
 * A nine-image grid on top of NineGridLayoutBase that loads each URL with Glide as a bitmap,
 * showing a default image while it loads and if the load fails. shouldPlaceAsGrid starts a load
 * into a SizedBitmapTarget and returns false. onImagePlaced loads into a BitmapLoadTarget. Taps go
 * to the OnImageClickListener if one is set. The bitmaps list is exposed through getBitmaps and
 * emptied by reset.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;

public class NineGridTestLayout extends NineGridLayoutBase {
    private OnImageClickListener imageClickListener;


    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean shouldPlaceAsGrid(RatioImageView imageView, String url, int position) {

        imageView.setImageResource(R.mipmap.conversation_default_image);
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.conversation_default_image)//占位图片
                .error(R.mipmap.conversation_default_image)//图片加载错误占位图片
                .into(new SizedBitmapTarget(this, imageView, position));
        return false;

    }

    /**
     * getBitmaps hands out this list itself, and reset empties it.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();


    @Override
    protected void onImagePlaced(RatioImageView imageView, String url, int position) {
        imageView.setImageResource(R.mipmap.conversation_default_image);
        LogUtil.info("-----------oipo" + position);
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.conversation_default_image)//占位图片
                .error(R.mipmap.conversation_default_image)//图片加载错误占位图片
                .into(new BitmapLoadTarget(this, imageView));
    }

    protected static final int COLUMN_COUNT = 3;

    @Override
    protected void onItemClick(int position, String url, ArrayList<String> urls) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(position, url, urls);
        }
    }

    public void setOnClickImageListener(OnImageClickListener imageClickListenerva) {
        this.imageClickListener = imageClickListenerva;
    }

    //对外的图片点击回调
    public interface OnImageClickListener {
        void onImageClick(int position, String url, ArrayList<String> urls);
    }

    public ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void reset() {
        bitmaps.clear();
    }
}
