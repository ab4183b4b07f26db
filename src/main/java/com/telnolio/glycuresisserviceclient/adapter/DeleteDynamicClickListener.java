/*
 * Shows a delete confirmation for one dynamic, or opens LoginActivity when Worker reports logged
 * out. The TwoButtonDialog sits in the adapter's unusedHolder field and is built only once, with
 * its message and cancel button, while the confirm button is set again on every tap.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

class DeleteDynamicClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    DeleteDynamicClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            if (owner.adapter.unusedHolder == null) {
                owner.adapter.unusedHolder = new TwoButtonDialog(owner.adapter.context);
                owner.adapter.unusedHolder.setMessageText(owner.adapter.context.getString(R.string.sure_delete_dynamic));
                owner.adapter.unusedHolder.setNoButton("取消",new DeleteDialogCancelListener(this));
            }
            // Set outside the null check so the confirm action targets the row tapped now. The
            // cancel listener only dismisses, so the one made on the first tap serves every later
            // row.
            owner.adapter.unusedHolder.setYesButton("确定",new DeleteDialogConfirmListener(this));
            owner.adapter.unusedHolder.show();

        }
    }
}
