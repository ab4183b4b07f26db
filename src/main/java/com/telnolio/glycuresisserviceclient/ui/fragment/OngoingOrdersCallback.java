/*
 * Parses the ongoing-orders response with JsonUtil.fromJson2, stores it on the fragment and
 * appends its results. While an activity exists, it shows the list on the UI thread; a failed
 * request is ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;

class OngoingOrdersCallback extends HttpCallback {
    final MyServiceOngoingFragment fragment;

    OngoingOrdersCallback(MyServiceOngoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String json) {
        // The token's type is MyServiceBean itself, a plain class, so the cast to Class holds.
        fragment.response = (MyServiceBean) JsonUtil.fromJson2(json, (Class) new OngoingOrdersTypeToken(this).getType());
        fragment.ongoingOrders.addAll(fragment.response.getResult());
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new OngoingRefreshRunnable(this));
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
