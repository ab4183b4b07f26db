/*
 * Handles taps on a group row's delete control: it either deletes the group at once or asks for
 * confirmation first, depending on the bean's member string.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.GroupList;

class GroupCloseClickListener implements View.OnClickListener
{
    final GroupListAdapter     adapter;
    final GroupList.ResultBean bean;
    final int                  position;
    final int                  groupId;
    
    GroupCloseClickListener(final GroupListAdapter adapter, final GroupList.ResultBean bean, final int position, final int group_id) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.groupId = group_id;
    }
    
    @Override
    public void onClick(final View view) {
        // 分组没有成员时直接删除，否则先确认
        if (this.bean.getStringMember().length() == 2) {
            this.adapter.deleteGroup(this.position, this.groupId);
        }
        else {
            this.adapter.showDeleteDialog(this.position, this.groupId);
        }
    }
}
