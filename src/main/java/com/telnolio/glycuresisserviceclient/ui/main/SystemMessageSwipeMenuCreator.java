/*
 * Builds the swipe menu for each row of the system message list: one delete item on the right,
 * none on the left, the same at every position.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * 右侧滑动菜单: 删除按钮
 */
class SystemMessageSwipeMenuCreator implements SwipeMenuCreator {

    final SystemMessageListActivity activity;

    SystemMessageSwipeMenuCreator(SystemMessageListActivity systemMessageListActivity) {
        this.activity = systemMessageListActivity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Red selector background, delete icon and localized delete text at size 16; the colour,
        // width and height are raw values given straight to the library.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackground(R.drawable.selector_red)
                .setImage(R.mipmap.ic_n_del)
                .setText(activity.getString(R.string.delete))
                .setTextColor(-1)
                .setTextSize(16)
                .setWidth(150)
                .setHeight(-1);
        rightMenu.addMenuItem(deleteItem);
    }
}
