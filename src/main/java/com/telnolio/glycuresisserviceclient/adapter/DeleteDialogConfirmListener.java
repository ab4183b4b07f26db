/*
 * Confirm handler for deleting a dynamic. It closes the shared dialog first, then posts news_id
 * with role_type 2 to the delete endpoint, and leaves the list update to DeleteDynamicCallback.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class DeleteDialogConfirmListener implements TwoButtonDialog.OnPositiveListener {

    final DeleteDynamicClickListener owner;

    DeleteDialogConfirmListener(DeleteDynamicClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick() {
        owner.owner.adapter.unusedHolder.dismiss();
        Map<String,String> map = new HashMap<>();
        map.put("news_id",""+ owner.bean.getNews_id());
        map.put("role_type","2");
        // The callback receives this listener and reaches the holder and adapter through
        // owner.owner.owner.
        HttpUtil.postByMap("https://api.health-service.example/friend/dynamics/delete", map, new DeleteDynamicCallback(this,owner.owner.getContext()));
    }
}
