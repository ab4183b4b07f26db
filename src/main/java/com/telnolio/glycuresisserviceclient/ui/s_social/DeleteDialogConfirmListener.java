/*
 * Confirms deletion of the post the user last tapped. It closes the dialog and posts that post's
 * news_id, with role_type fixed at 2, to the delete endpoint.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class DeleteDialogConfirmListener  implements TwoButtonDialog.OnPositiveListener {

    final HomepageItemClickListener owner;

    DeleteDialogConfirmListener(HomepageItemClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onPositiveClick() {
        owner.activity.scrollHelper.dismiss();
        // lastScrollState holds the tapped position set by HomepageItemClickListener. It must
        // still index the same post when DeleteDynamicCallback2 removes it.
        int newsId = owner.activity.conversations.get(owner.activity.lastScrollState).getNews_id();
        int role_type = 2;
        Map<String, String> params = new HashMap<>();
        params.put("news_id", newsId + "");
        params.put("role_type", role_type + "");
        HttpUtil.postByMap("http://api.sugarcare.example/friend/dynamics/delete", params, new DeleteDynamicCallback2(this));
    }
}
