/*
 * Receives the finished-orders response and stores the parsed MyServiceBean on the fragment. It
 * appends the results to endOrders and, if the fragment still has an activity, redraws the list on
 * the UI thread.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class EndOrdersCallback extends HttpCallback {
    final MyServiceEndFragment fragment;

    EndOrdersCallback(MyServiceEndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String json) {
        final Gson gson = new Gson();
        fragment.response = (MyServiceBean) gson.fromJson(json, new EndOrdersTypeToken(this).getType());
        // Appending happens before the activity check, so the results are kept even when the
        // screen is gone.
        fragment.endOrders.addAll(fragment.response.getResult());
        Log.d("", "0000: " + json);
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new EndOrdersRefreshRunnable(this));
    }

    @Override
    public void onErr(Call call, IOException e) {
        e.printStackTrace();
        Log.d("", "onErr: " + call);
    }
}
