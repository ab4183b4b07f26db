/*
 * Opens MyChatBackupActivity for one service row. An entry with an IM group id opens a group chat,
 * and any other entry opens a one-to-one chat with its IM username.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;

class ChatClickListener implements View.OnClickListener {

    final ServiceListAdapter.ServiceViewHolder holder;
    final int position;

    ChatClickListener(ServiceListAdapter.ServiceViewHolder holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The entry is read by position at click time, so adapter.services must still hold that
        // index.
        MyServiceBean.ResultBean service = holder.adapter.services.get(position);
        Intent intent = new Intent(holder.adapter.context, MyChatBackupActivity.class);
        // A null or empty group id selects the username branch, which sends userId with no
        // chatType extra.
        if (!TextUtils.isEmpty(service.getIm_groupid())) {
            intent.putExtra("userId", service.getIm_groupid());
            intent.putExtra("chatType", 2);
        } else {
            intent.putExtra("userId", service.getIm_username());
        }
        holder.adapter.context.startActivity(intent);
    }
}
