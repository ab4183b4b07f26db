package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * After the server accepts a delete, removes the post from the homepage list, decrements the
 * displayed total and updates the label or empty view. A failure only shows a toast.
 */
class DeleteDynamicCallback2 extends HttpCallback {

    final DeleteDialogConfirmListener owner;

    DeleteDynamicCallback2(DeleteDialogConfirmListener owner){
        this.owner = owner;
    }

    @Override
    public void onSuc(String result) {
        owner.owner.activity.lastFirstVisible--;
        // Removes by the same lastScrollState index used to pick the news id, so the list must not
        // change between the confirm click and the response.
        owner.owner.activity.conversations.remove(owner.owner.activity.lastScrollState);
        if (owner.owner.activity.conversations.size() == 0) {
            owner.owner.activity.mHzlv.setOnListLoadMoreListener(null);  // 移除事件
            owner.owner.activity.mHzlv.resetLoadStateAndRefresh();
        }
        // Checks the total, not the list size: e.g. a total of 1 drops to 0, which hides the label
        // and adds the empty view.
        if (owner.owner.activity.lastFirstVisible == 0) {
            owner.owner.activity.commentNumView.setVisibility(View.GONE);
            owner.owner.activity.mHzlv.addEmptyView();
        } else {
            owner.owner.activity.commentNumView.setText("全部动态（" + owner.owner.activity.lastFirstVisible + "）");
        }
        owner.owner.activity.adapter.notifyDataSetChanged();
    }


    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("删除失败");
    }
}
