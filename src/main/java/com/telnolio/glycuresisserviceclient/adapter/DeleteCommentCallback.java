package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * After a delete: reloads the comments, tells the detail screen to update its list, and closes
 * the delete sheet.
 */
class DeleteCommentCallback extends HttpCallback {
    final CommentAdapter adapter;

    DeleteCommentCallback(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuc(String data) {
        adapter.loadComments();
        EventBus.getDefault().post(new FirstEvent("update_comment_list"));
        if (adapter.replyDialog != null) {
            adapter.replyDialog.dismiss();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("删除失败");
    }
}
