/*
 * Opens CheckListActivity for a tapped record row. Header rows, where isGroupName is true, do
 * nothing. A record is serialized with Gson and passed as the "imageList" extra, together with its
 * remark.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.CheckListBean;

class CheckListItemClickListener implements AdapterView.OnItemClickListener {
    final CheckListFragment fragment;

    CheckListItemClickListener(CheckListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes records directly, so the list's rows must line up one-to-one with the
        // records list.
        CheckListBean item = (CheckListBean) fragment.records.get(position);
        String remark = item.getRemark();
        if (!item.isGroupName()) {
            Gson gson = new Gson();
            String imageList = gson.toJson(item);
            Intent mIntent = new Intent(fragment.getContext(), CheckListActivity.class);
            mIntent.putExtra("imageList", imageList);
            mIntent.putExtra("remark", remark);
            fragment.startActivity(mIntent);
        }
    }
}
