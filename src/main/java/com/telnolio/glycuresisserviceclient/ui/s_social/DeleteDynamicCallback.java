/*
 * Reply handler for the delete request. On success it broadcasts an update_index event on the
 * default EventBus and then closes the detail activity; on failure it shows a delete-failed toast.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

class DeleteDynamicCallback extends HttpCallback {
    final ConfirmDeleteListener parent;

    DeleteDynamicCallback(ConfirmDeleteListener confirmDeleteListener) {
        parent = confirmDeleteListener;
    }

    @Override
    public void onSuc(String response) {
        // The response body is not inspected: any reply that reaches onSuc counts as a deletion.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("update_index"));
        parent.parent.activity.finish();
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("删除失败");
    }
}
