/*
 * An item click handler for the comment list. It routes taps on other users' comments to a reply
 * prompt in the host CommentDetialActivity, and taps on one's own comments to the fragment's
 * delete popup.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

import org.greenrobot.eventbus.EventBus;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentFragment commentFragment;

    CommentItemClickListener(CommentFragment comments) {
        this.commentFragment = comments;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An is_self of 0 takes the reply path; any other value opens the delete popup for that
        // row.
        if (commentFragment.comments.get(position).getIs_self() == 0) {
            // Whether or not the comment already has replies, both branches open the same prompt
            // and post the same event.
            if (commentFragment.comments.get(position).getReply().size() == 0) {
                ((CommentDetialActivity) commentFragment.getActivity()).showCommentInput("回复" + commentFragment.comments.get(position).getNick_name() + ":",
                        commentFragment.comments.get(position).getNews_comment_id(),
                        commentFragment.comments.get(position).getComment_user_id(),
                        commentFragment.comments.get(position).getNews_comment_id());
                // Broadcasts the replied comment's role type under "role_type_ed" so subscribers
                // know whose role the reply targets. The host activity must be a
                // CommentDetialActivity, or the cast above fails.
                EventBus.getDefault().post(new FirstEvent("role_type_ed",
                        commentFragment.comments.get(position).getRole_type()));
            } else {
                ((CommentDetialActivity) commentFragment.getActivity()).showCommentInput("回复" + commentFragment.comments.get(position).getNick_name() + ":",
                        commentFragment.comments.get(position).getNews_comment_id(),
                        commentFragment.comments.get(position).getComment_user_id(),
                        commentFragment.comments.get(position).getNews_comment_id());
                EventBus.getDefault().post(new FirstEvent("role_type_ed",
                        commentFragment.comments.get(position).getRole_type()));
            }

        } else {
            commentFragment.showPopup(position);
        }
    }
}
