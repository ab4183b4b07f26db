/*
 * Opens HomepageActivity for the user that a reply was addressed to, passing commented_user_id as
 * user_id and role_type_ed as role_type. The reply is read from the adapter's list by position
 * when the tap happens.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class ReplyTargetClickListener implements View.OnClickListener{
    final ReplyAdapter adapter;
        final int position;

        ReplyTargetClickListener(ReplyAdapter adapter_, int position_) {
            adapter = adapter_;
            position = position_;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, HomepageActivity.class);
            intent.putExtra("user_id",adapter.replies.get(position).getCommented_user_id());
            intent.putExtra("role_type",adapter.replies.get(position).getRole_type_ed());
            adapter.context.startActivity(intent);
        }
}
