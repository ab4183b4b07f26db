/*
 * Opens the chat screen for one service row. It reads the bean at the stored position from the
 * adapter's list and chooses a group or one-to-one conversation from it.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;

/**
 * 客户端
 * 服务item聊天入口的点击事件(进入会话窗口)
 */

class ServiceChatClickListener implements View.OnClickListener {
    final MyServiceAdapter.ServiceHolder holder;
    final int position;

    ServiceChatClickListener(MyServiceAdapter.ServiceHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The lookup happens at click time, using the position recorded when the holder was bound.
        MyServiceBean.ResultBean bean = holder.adapter.items.get(position);
        Intent intent = new Intent(holder.adapter.context, MyChatBackupActivity.class);
        // A non-empty group id means a group chat: it is sent as userId with chatType 2. Otherwise
        // the IM user name is sent as userId and no chatType extra is added.
        if (!TextUtils.isEmpty(bean.getIm_groupid())) {
            intent.putExtra("userId", bean.getIm_groupid());
            intent.putExtra("chatType", 2);
        } else {
            intent.putExtra("userId", bean.getIm_username());
        }
        holder.adapter.context.startActivity(intent);
    }
}
