/*
 * Shows the image folders in a popup list: the folders go to the base class as its items, and
 * initViews binds them to the list through a DirListAdapter.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.View;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;

import java.util.List;

/**
 * 图片目录选择弹窗：每个目录一行，显示第一张图片、目录名和图片数量。
 */
public class ListDirPopup extends BasePopupWindow<ImageFolder> {
    /**
     * Set in initViews, which runs inside the base constructor, so it has no initializer.
     */
    ListView dirListView;
    /**
     * The constructor does not set this; it stays null until setOnDirSelectListener is called.
     */
    DirSelectListener dirSelectListener;

    public interface DirSelectListener {
        void onDirSelected(ImageFolder folder);
    }

    public ListDirPopup(int width, int height, List<ImageFolder> folders, View contentView) {
        super(contentView, width, height, true, folders);
    }

    public void setOnDirSelectListener(DirSelectListener dirSelectListener) {
        this.dirSelectListener = dirSelectListener;
    }

    @Override
    public void initViews() {
        dirListView = (ListView) findViewById(R.id.id_list_dir);
        dirListView.setAdapter(new DirListAdapter(context, items, R.layout.list_dir_item));
    }

    /**
     * This popup takes no extra params, so there is nothing to apply.
     */
    @Override
    protected void applyParams(Object... params) {
    }

    @Override
    public void initEvents() {
        // Uses dirListView, so it must run after initViews has set it.
        dirListView.setOnItemClickListener(new DirItemClickListener(this));
    }

    @Override
    public void initData() {
    }
}
