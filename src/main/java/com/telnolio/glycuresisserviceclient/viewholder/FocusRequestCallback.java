/*
 * Network callback for a follow request made from a friend row: when a raw response arrives it
 * flips the row bean's follow status and redraws the row's button. On success and on failure alike
 * it posts an "attention" event on the default EventBus so subscribers can refresh.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

class FocusRequestCallback extends NetCallback {
    private final MoreFriendHolder adapter;
    private final MoreFriendBean.ResultBean bean;

    FocusRequestCallback(MoreFriendHolder adapter, MoreFriendBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean=bean;
    }

    @Override
    public void onRawResponse(String response, int id) {
        // The reply body is not read; 0 becomes 1 and any other value becomes 0, so a status of 2
        // turns into 0 and shows the add-follow icon.
        bean.setFocus_status(bean.getFocus_status() == 0 ? 1 : 0);
        switch (bean.getFocus_status()) {
            case 0:
                adapter.attentionButton.setBackgroundResource(R.mipmap.add_attention2x);
                break;
            case 1:
                adapter.attentionButton.setBackgroundResource(R.mipmap.attention2x);
                break;
            case 2:
                adapter.attentionButton.setBackgroundResource(R.mipmap.each_attention2x);
                break;
        }
        EventBus.getDefault().post(new FirstEvent("attention"));
    }

    @Override
    public void onErr(Call call, IOException e) {
        EventBus.getDefault().post(new FirstEvent("attention"));
    }
}
