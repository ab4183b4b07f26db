/*
 * Opens HomepageActivity for the author of a search result when the name is tapped, passing that
 * bean's user_id and role_type. The bean is captured at bind time, so later list changes do not
 * change which user opens.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SearchNameClickListener implements View.OnClickListener{
    final SearchDynamicAdapter adapter;
        final SearchFriendBean.ResultBean bean;

        SearchNameClickListener(SearchDynamicAdapter adapter_, SearchFriendBean.ResultBean bean_) {
            adapter = adapter_;
            bean = bean_;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, HomepageActivity.class);
            intent.putExtra("user_id",bean.getUser_id());
            intent.putExtra("role_type",bean.getRole_type());
            adapter.context.startActivity(intent);
        }
}
