/*
 * Wraps Glide requests that load a URL into an ImageView behind a placeholder. loadImage ties its
 * request to a fragment. loadAvatar passes the default head image to loadImageWithPlaceholder,
 * which adds CircleTransformation when its flag is set.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.telnolio.glycuresisserviceclient.R;

public class ImageLoaderUtil {
    /**
     * 加载图片
     */
    public static void loadImage(Fragment fragment, String url, ImageView imageView) {
        // Glide.with(fragment) binds the request to the fragment's lifecycle, so it pauses and
        // stops with the fragment.
        com.bumptech.glide.Glide.with(fragment)
                .load(url)
                .placeholder(R.mipmap.ic_loadimg_default)
                .into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean isCircle) {
        loadImageWithPlaceholder(context, url, imageView, R.mipmap.ic_m_head2x, isCircle);
    }

    /**
     * 加载图片，可选圆形裁剪
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId, boolean isAvatar) {
        // The flag only decides whether the circular crop is applied; the placeholder is used
        // either way.
        if (isAvatar) {
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                    .placeholder(placeholderResId)
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .into(imageView);
        }
    }
}
