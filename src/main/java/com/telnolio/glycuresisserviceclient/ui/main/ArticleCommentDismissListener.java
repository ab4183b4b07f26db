/*
 * Runs when a popup window is dismissed and calls rotateArrow(false) on the activity it was
 * constructed with.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.widget.PopupWindow;

class ArticleCommentDismissListener implements PopupWindow.OnDismissListener{

    final ArticleCommentActivity activity;

    ArticleCommentDismissListener(ArticleCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.rotateArrow(false);
    }
}
