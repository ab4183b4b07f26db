/*
 * Handles the server reply to a like or unlike request made by LikeClickListener3. The reply is
 * used only when it parses as JSON with status 1. It then flips the bean's like state and count
 * and repaints that row's icon, count text and color through the listener's view holder.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback3 extends HttpCallback {
    final LikeClickListener3 clickListener;

    LikeCallback3(LikeClickListener3 clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onSuc(String string) {
        // A reply that is not JSON, or has any status but 1, leaves the bean and the row as they
        // were.
        try {
            if (new JSONObject(string).optInt("status") != 1) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Example: status 0 with count 4 becomes status 1, count 5, the chosen icon and green
        // text. Status 1 with count 1 becomes status 0 and count 0.
        clickListener.bean.setLike_status(clickListener.bean.getLike_status() == 1 ? 0 : 1);
        if (clickListener.bean.getLike_status() == 1) {
            clickListener.viewHolder.likeIconView.setImageResource(R.mipmap.choose_thumbs);
            clickListener.bean.setLike_count(clickListener.bean.getLike_count() + 1);
            clickListener.viewHolder.likeCountView.setText("" + clickListener.bean.getLike_count());
            clickListener.viewHolder.likeCountView.setTextColor(clickListener.outer.context.getResources().getColor(R.color.green_05d380));
        } else {
            clickListener.viewHolder.likeCountView.setTextColor(clickListener.outer.context.getResources().getColor(R.color.black_313131));
            clickListener.viewHolder.likeIconView.setImageResource(R.mipmap.thumbs);
            clickListener.bean.setLike_count(clickListener.bean.getLike_count() - 1);
            // A count of zero shows the fixed word in place of the number "0".
            if (clickListener.bean.getLike_count() == 0) {
                clickListener.viewHolder.likeCountView.setText("赞");
            } else {
                clickListener.viewHolder.likeCountView.setText("" + clickListener.bean.getLike_count());
            }
        }
    }

    /**
     * An I/O failure changes nothing, so the row keeps its state from before the tap.
     */
    @Override
    public void onErr(Call call, IOException e) {

    }
}
