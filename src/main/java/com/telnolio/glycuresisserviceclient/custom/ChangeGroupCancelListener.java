/*
 * Dismisses the change-group popup when clicked, after logging; ChangeGroupPopupWindow's
 * constructor sets it on that popup's cancel button.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.util.Log;
import android.view.View;

class ChangeGroupCancelListener implements View.OnClickListener {
    final ChangeGroupPopupWindow popup;
    ChangeGroupCancelListener(ChangeGroupPopupWindow popup) {
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        Log.i("CustomPopupWindows" ,"取消项目");
        //销毁弹出框
        popup.dismiss();
    }
}
