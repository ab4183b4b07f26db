/*
 * Pages through preview images. For each position it creates an ImagePreviewFragment given that
 * position and the whole list. FragmentStatePagerAdapter saves and drops off-screen fragments, so
 * getItem runs again when a page comes back.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.ImagePreviewFragment;

import java.util.List;

/**
 * Description : 图片预览的适配器
 */

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private static final String IMAGE_TAG = "image";
    List<ListImageBean> images;


    public ImagePagerAdapter(FragmentManager fm, List<ListImageBean> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePreviewFragment.newInstance(position, images);
    }


    @Override
    public int getCount() {
        return images.size();
    }
}
