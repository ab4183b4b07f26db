/*
 * Opens HomepageActivity for the author of the reply at a fixed position, passing that reply's
 * comment_user_id as user_id and its role_type as role_type. The reply is looked up in the
 * adapter's list at click time, so the position must still be valid then.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class ReplyAuthorClickListener implements View.OnClickListener{
    final ReplyAdapter adapter;
        final int position;

        ReplyAuthorClickListener(ReplyAdapter adapter_, int position_) {
            adapter = adapter_;
            position = position_;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, HomepageActivity.class);
            intent.putExtra("user_id",adapter.replies.get(position).getComment_user_id());
            intent.putExtra("role_type",adapter.replies.get(position).getRole_type());
            adapter.context.startActivity(intent);
        }
}
