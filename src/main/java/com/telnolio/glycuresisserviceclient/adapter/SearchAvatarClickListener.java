/*
 * Opens HomepageActivity for the author of a search result when the avatar is tapped, passing the
 * user_id and role_type of the bean captured at bind time. Because it keeps the bean rather than a
 * position, list changes do not shift the target.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SearchAvatarClickListener implements View.OnClickListener{
    final SearchDynamicAdapter adapter;
    final SearchFriendBean.ResultBean bean;

    SearchAvatarClickListener(SearchDynamicAdapter adapter_, SearchFriendBean.ResultBean bean_) {
        adapter = adapter_;
        bean = bean_;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id",bean.getUser_id());
        intent.putExtra("role_type", bean.getRole_type());
        adapter.context.startActivity(intent);
    }
}
