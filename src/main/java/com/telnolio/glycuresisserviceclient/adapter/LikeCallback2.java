/*
 * Applies a like or unlike to the row once the server answers with status 1. It flips the bean's
 * like_status, changes like_count by one and redraws the holder's thumb icon, count text and
 * colour. Any other status, a network error or JSON that cannot be parsed leaves the row as it
 * was.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback2 extends HttpCallback {

    final LikeClickListener2 owner;

    LikeCallback2(LikeClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErr(Call call, IOException exception) {

    }

    @Override
    public void onSuc(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status")==1){
                // The flip happens only after the server confirms, and the branch below reads the
                // new value: 0 becoming 1 adds one to the count, and 1 becoming 0 subtracts one.
                owner.bean.setLike_status(owner.bean.getLike_status()==1?0:1);
                if (owner.bean.getLike_status() == 1){
                    owner.owner.praiseIconView.setImageResource(R.mipmap.choose_thumbs);
                    owner.bean.setLike_count(owner.bean.getLike_count()+1);
                    owner.owner.praiseView.setText(""+owner.bean.getLike_count());
                    owner.owner.praiseView.setTextColor(owner.owner.getContext().getResources().getColor(R.color.green_05d380));
                }else {
                    owner.owner.praiseView.setTextColor(owner.owner.getContext().getResources().getColor(R.color.black_313131));
                    owner.owner.praiseIconView.setImageResource(R.mipmap.thumbs);
                    owner.bean.setLike_count(owner.bean.getLike_count()-1);
                    // A count that falls to 0 shows the word 赞 instead of a number; for example,
                    // unliking at count 1 gives 0 and shows 赞.
                    if(owner.bean.getLike_count() == 0){
                        owner.owner.praiseView.setText("赞");
                    }else {
                        owner.owner.praiseView.setText(""+owner.bean.getLike_count());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
