/*
 * Confirm button handler for the delete-post dialog. It hides the dialog, then posts the post's
 * news_id with role_type 2 to the delete endpoint. DeleteDynamicCallback receives the reply and
 * reaches back through this object to finish the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.util.HashMap;
import java.util.Map;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

class ConfirmDeleteListener implements TwoButtonDialog.OnPositiveListener {
    final DeleteDynamicClickListener parent;

    ConfirmDeleteListener(DeleteDynamicClickListener deleteDynamicClickListener) {
        parent = deleteDynamicClickListener;
    }

    @Override
    public void onPositiveClick() {
        parent.activity.customView.dismiss();
        //请求删除动态的借口
        Map<String, String> params = new HashMap<>();
        params.put("news_id", "" + parent.bean.getResult().getNews_id());
        params.put("role_type", "2");
        HttpUtil.postByMap("http://api.sugar-care.example/friend/dynamics/delete", params, new DeleteDynamicCallback(this));
    }
}
