/*
 * Handles taps on homepage posts. A logged-out user is sent to the login screen; otherwise a
 * delete confirmation dialog opens for the tapped post.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class HomepageItemClickListener implements AdapterView.OnItemClickListener {

    final HomepageActivity activity;

    HomepageItemClickListener(HomepageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saved before the login check, so the confirm listener and DeleteDynamicCallback2 read
        // this position as the post to delete.
        activity.lastScrollState = position;
        LogUtil.debug("方法执行了。。。");
        if (Worker.getInstance().isLogout()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            // The dialog is built once and cached on the activity. Later clicks reuse the
            // listeners made with the first instance, which read lastScrollState at click time and
            // so still target the current post.
            if (activity.scrollHelper == null) {
                activity.scrollHelper = new TwoButtonDialog(activity);
                activity.scrollHelper.setMessageText(activity.getString(R.string.sure_delete_dynamic));
                activity.scrollHelper.setNoButton("取消", new DeleteDialogCancelListener(this));
                activity.scrollHelper.setYesButton("确定", new DeleteDialogConfirmListener(this));
            }
            activity.scrollHelper.show();
        }
    }
}
