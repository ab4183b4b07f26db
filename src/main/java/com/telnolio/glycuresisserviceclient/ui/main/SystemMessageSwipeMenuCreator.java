package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.R;
import com.yanzhenjie.recyclerview.swipe.i;
import com.yanzhenjie.recyclerview.swipe.k;
import com.yanzhenjie.recyclerview.swipe.l;

/**
 * 右侧滑动菜单: 删除按钮
 */
class SystemMessageSwipeMenuCreator implements k {

    final SystemMessageListActivity activity;

    SystemMessageSwipeMenuCreator(SystemMessageListActivity systemMessageListActivity) {
        this.activity = systemMessageListActivity;
    }

    /**
     * The same single delete item is added to rightMenu for every position. leftMenu is never
     * touched.
     */
    @Override
    public void a(i leftMenu, i rightMenu, int position) {
        l deleteItem = new l(activity)
                .a(R.drawable.selector_red)
                .c(R.mipmap.ic_n_del)
                .a(activity.getString(R.string.delete))
                .e(-1)
                .f(16)
                .h(150)
                .i(-1);
        rightMenu.a(deleteItem);
    }
}
