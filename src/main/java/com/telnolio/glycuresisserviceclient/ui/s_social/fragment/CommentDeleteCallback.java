/*
 * An HTTP callback for a comment delete request started by CommentFragment.deleteComment. On
 * success it refreshes the comments, tells other subscribers, and closes the delete dialog. On
 * failure it shows a toast.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

class CommentDeleteCallback extends HttpCallback {
    final CommentFragment commentFragment;
    CommentDeleteCallback(CommentFragment comments){
        this.commentFragment = comments;
    }
    @Override
    public void onSuc(String data) {
        commentFragment.adapter.loadComments();
        // Posting "update_comment_list" on the default EventBus lets any registered subscriber,
        // including CommentFragment, react to the deletion.
        EventBus.getDefault().post(new FirstEvent("update_comment_list"));
        // The popup can still be null if the delete was started without the dialog ever being
        // created.
        if (commentFragment.popup != null) {
            commentFragment.popup.dismiss();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("删除失败");
    }
}
