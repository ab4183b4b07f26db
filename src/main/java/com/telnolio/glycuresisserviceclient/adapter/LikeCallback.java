/*
 * Handles the server reply to a like toggle on one comment row. A reply with JSON status 1 flips
 * the cached comment's like_status between 1 and 0, moves like_count by one, and repaints the
 * row's icon, count colour and count text. A reply that is not JSON, or that has another status,
 * changes nothing, and network errors are ignored.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer to a comment like: on status 1 the comment's like state flips, its count moves by one
 * and the row shows both (a count of zero shows "赞").
 */
class LikeCallback extends HttpCallback {
    final CommentAdapter adapter;
    final int index;
    final CommentAdapter.ViewHolder holder;

    LikeCallback(CommentAdapter adapter, int index, CommentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onSuc(String response) {
        try {
            // optInt yields 0 for a missing status, so an absent field counts as failure.
            if (new JSONObject(response).optInt("status") != 1) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The index captured when the row was bound is used as is; it names whatever comment sits
        // at that position in adapter.comments now.
        ListCommentBean.ResultBean comment = adapter.comments.get(index);
        // Example: liked with count 5 becomes unliked, count 4, grey icon; unliked with count 5
        // becomes liked, count 6, green icon.
        if (comment.getLike_status() == 1) {
            comment.setLike_status(0);
            comment.setLike_count(comment.getLike_count() - 1);
            holder.likeIcon.setImageResource(R.mipmap.thumbs);
            holder.likeNum.setTextColor(adapter.mContext.getResources().getColor(R.color.gray_313131));
        } else {
            comment.setLike_status(1);
            comment.setLike_count(comment.getLike_count() + 1);
            holder.likeIcon.setImageResource(R.mipmap.choose_thumbs);
            holder.likeNum.setTextColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        }
        holder.likeNum.setText(comment.getLike_count() == 0 ? "赞" : comment.getLike_count() + "");
    }

    @Override
    public void onErr(Call call, IOException e) {
    }
}
