/*
 * Carries one picture in whichever form it exists: a File, a URL string or a Bitmap, plus a load
 * flag.
 */
package com.telnolio.glycuresisserviceclient.bean;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 一张待显示或待上传的图片：本地文件（拍照、相册选择）、图片地址、已有的位图，
 * load 为 true 时预览页按 imageUrl 从网络加载。
 */
public class ListImageBean {
    private File file;
    private String imageUrl;
    private Bitmap bitmap;
    private boolean load;

    public ListImageBean() {
    }

    /**
     * Leaves file null, and setFile is the only way to give it one; bitmap and load have no
     * setters, so they stay as passed here.
     */
    public ListImageBean(String imageUrl, Bitmap bitmap, boolean load) {
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.load = load;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isLoad() {
        return load;
    }
}
