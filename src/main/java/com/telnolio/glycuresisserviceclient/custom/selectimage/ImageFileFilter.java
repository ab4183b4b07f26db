package com.telnolio.glycuresisserviceclient.custom.selectimage;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Counts the same files the picker lists: .jpg, .jpeg, .png, .JPEG and .gif names.
 */
class ImageFileFilter implements FilenameFilter {
    final SelectPicActivity activity;

    ImageFileFilter(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png")
                || filename.endsWith(".JPEG") || filename.endsWith(".gif");
    }
}
