package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格：点一张图片选中或取消，选中的图片变暗并打勾。
 * The picks are static, so they outlive one picker screen: selectedImages holds the full paths
 * picked now, and checkSelection hands them over in imageUrls / imageFiles, which the caller
 * reads and clears.
 */
public class PicGridAdapter extends BaseListAdapter<String> {
    /**
     * Images a post may hold, counting those already added to it (BitmapUtil.selectedImages).
     */
    public static final int MAX_COUNT = 9;

    public static List<String> selectedImages = new ArrayList<>();
    public static List<String> imageUrls = new ArrayList<>();
    public static List<File> imageFiles = new ArrayList<>();

    private String dirPath;
    private final TextView counterView;

    public PicGridAdapter(Context context, List<String> fileNames, int layoutId, String dirPath, TextView counterView) {
        super(context, fileNames, layoutId);
        this.dirPath = dirPath;
        this.counterView = counterView;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    @Override
    public void bindView(GridViewHolder holder, String fileName, int position) {
        String path = dirPath + "/" + fileName;
        // A recycled cell first gets the placeholder and the unchecked state.
        holder.setImageResource(R.id.id_item_image, R.mipmap.pictures_no);
        holder.setImageResource(R.id.id_item_select, R.mipmap.pictures_unselected);
        holder.setImageByUrl(R.id.id_item_image, path);

        ImageView imageView = holder.getView(R.id.id_item_image);
        ImageView selectView = holder.getView(R.id.id_item_select);
        imageView.setColorFilter(null);
        if (selectedImages.contains(path)) {
            showSelected(imageView, selectView, true);
        }
        imageView.setOnClickListener(new PicSelectClickListener(this, path, selectView));
    }

    /**
     * Picks the image or drops it; a pick beyond MAX_COUNT only shows a toast.
     */
    void toggle(String path, ImageView imageView, ImageView selectView) {
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
            showSelected(imageView, selectView, false);
        } else if (BitmapUtil.selectedImages.size() + selectedImages.size() >= MAX_COUNT) {
            ToastUtil.showToastText("最多只能选择" + MAX_COUNT + "张图片");
            return;
        } else {
            selectedImages.add(path);
            showSelected(imageView, selectView, true);
        }
        counterView.setText(context.getString(R.string.finish_pic, BitmapUtil.selectedImages.size() + selectedImages.size()));
    }

    private void showSelected(ImageView imageView, ImageView selectView, boolean selected) {
        if (selected) {
            selectView.setImageResource(R.mipmap.pictures_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            selectView.setImageResource(R.mipmap.pictures_unselected);
            imageView.setColorFilter(null);
        }
    }

    /**
     * 0 when the picks were handed over in imageUrls / imageFiles (in the same order) and the
     * screen may close; 1 when nothing is picked.
     */
    public int checkSelection() {
        if (selectedImages.isEmpty()) {
            ToastUtil.showToastText("请选择图片");
            return 1;
        }
        for (String path : selectedImages) {
            imageUrls.add(path);
            imageFiles.add(new File(path));
        }
        selectedImages.clear();
        return 0;
    }
}
