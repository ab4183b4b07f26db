/*
 * Handles the server's reply to a like or unlike request sent by LikeClickListener4, updating the
 * tapped row's bean and views in place. Only a reply whose JSON status is 1 changes anything: it
 * flips like_status and moves like_count by one in the matching direction. Any other status,
 * unparsable JSON or a network error leaves the row unchanged.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback4 extends HttpCallback {
    final LikeClickListener4 owner;

    LikeCallback4(LikeClickListener4 owner) {
        this.owner = owner;
    }

    @Override
    public void onErr(Call call, IOException e) {

    }

    @Override
    public void onSuc(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status") == 1) {
                // The flip starts from the bean's state when the reply arrives: 1 becomes 0, and
                // any other value becomes 1.
                owner.bean.setLike_status(owner.bean.getLike_status() == 1 ? 0 : 1);
                if (owner.bean.getLike_status() == 1) {
                    owner.holder.praiseIcon.setImageResource(R.mipmap.choose_thumbs);
                    owner.bean.setLike_count(owner.bean.getLike_count() + 1);
                    // The raw count is shown, so a count of 4 becomes 5 and displays "5".
                    owner.holder.praiseCountText.setText(owner.bean.getLike_count() + "");
                    owner.holder.praiseCountText.setTextColor(ServiceClientApplication.getAppContext().getResources().getColor(R.color.green_05d380));
                } else {
                    owner.holder.praiseCountText.setTextColor(ServiceClientApplication.getAppContext().getResources().getColor(R.color.black_313131));
                    owner.holder.praiseIcon.setImageResource(R.mipmap.thumbs);
                    owner.bean.setLike_count(owner.bean.getLike_count() - 1);
                    // Unliking from 1 to 0 shows the literal "赞" instead of a number. From 3 the
                    // count becomes 2 and displays "2".
                    if (owner.bean.getLike_count() == 0) {
                        owner.holder.praiseCountText.setText("赞");
                    } else {
                        owner.holder.praiseCountText.setText(owner.bean.getLike_count() + "");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
