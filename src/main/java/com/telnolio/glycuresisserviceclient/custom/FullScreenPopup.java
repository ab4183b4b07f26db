package com.telnolio.glycuresisserviceclient.custom;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 全屏弹窗：showAsDropDown 时从锚点下方铺满到屏幕底部。
 * On Android 7.0+ a MATCH_PARENT popup shown as a drop-down covers the anchor, so the height is
 * set to the space left below the anchor first. Touching outside or the back key closes it.
 */
public class FullScreenPopup extends PopupWindow {

    public FullScreenPopup(View contentView, int width, int height) {
        super(contentView, width, height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
