/*
 * Applies a successful like toggle to the shared bean and redraws the holder's like views; on
 * error it does nothing, so the bean and views keep their earlier state. Example: with is_like 1
 * and like_count 1, a success sets is_like to 0 and the count to 0, which shows the
 * R.string.praise label in gray_313131.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class LikeResponseCallback extends HttpCallback {
    final LikeClickListener outer;

    LikeResponseCallback(LikeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onErr(Call call, IOException e) {
    }

    @Override
    public void onSuc(String t) {
        // Flips 1 to 0 and every other value to 1, the same rule LikeClickListener used to build
        // the request.
        outer.bean.getNews_info().setIs_like(outer.bean.getNews_info().getIs_like() == 1 ? 0 : 1);
        if (outer.bean.getNews_info().getIs_like() == 1) {
            outer.holder.likeIcon.setImageResource(R.mipmap.choose_thumbs);
            // A new like adds one; a removed like subtracts one below, so the count follows the
            // toggle without another fetch.
            outer.bean.getNews_info().setLike_count(outer.bean.getNews_info().getLike_count() + 1);
            outer.holder.likeCountText.setText(outer.bean.getNews_info().getLike_count() + "");
            outer.holder.likeCountText.setTextColor(outer.holder.context.getResources().getColor(R.color.green_tab));
        } else {
            outer.holder.likeIcon.setImageResource(R.mipmap.thumbs);
            outer.bean.getNews_info().setLike_count(outer.bean.getNews_info().getLike_count() - 1);
            outer.holder.likeCountText.setTextColor(outer.holder.context.getResources().getColor(R.color.gray_313131));

            // A count that reaches zero shows the R.string.praise label instead of "0", which
            // matches what bind shows for zero.
            if (outer.bean.getNews_info().getLike_count() == 0) {
                outer.holder.likeCountText.setText(outer.holder.context.getString(R.string.praise));
                outer.holder.likeCountText.setTextColor(outer.holder.context.getResources().getColor(R.color.gray_313131));
            } else {
                outer.holder.likeCountText.setText(outer.bean.getNews_info().getLike_count() + "");
            }
        }
    }
}
