/*
 * Base for popup windows built from an inflated content view. The constructor stores the view and
 * its context, keeps items only when non-null, and hands any extra params to applyParams. It then
 * makes the popup touchable and dismissible by outside touches, and calls initViews, initEvents
 * and initData in that order.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {

    protected View contentView; //内容视图

    protected Context context;
    protected List<T> items;

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        this(contentView, width, height, focusable, null);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items) {
        this(contentView, width, height, focusable, items, new Object[0]);
    }

    /**
     * applyParams and the three init methods run inside this constructor, before any subclass
     * field initializers, so a subclass must not depend on its own initialized fields in them.
     */
    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items, Object... params) {
        super(contentView, width, height, focusable);

        this.contentView = contentView;
        this.context = contentView.getContext();

        if (items != null) this.items = items;
        if (params != null && params.length > 0) {
            applyParams(params);
        }

        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new PopupTouchDismisser(this));

        initViews();
        initEvents();
        initData();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Rounds to the nearest pixel: with density 1.5, 3 dp gives 4.5 + 0.5 = 5.
     */
    protected static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public abstract void initViews();

    protected abstract void applyParams(Object... params);

    public abstract void initEvents();

    public abstract void initData();

}
