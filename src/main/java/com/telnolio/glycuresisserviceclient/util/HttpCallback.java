package com.telnolio.glycuresisserviceclient.util;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls these on a background thread. Both outcomes are posted to the main handler so that
 * onSuc and onErr run on the UI thread.
 */
public abstract class HttpCallback implements Callback {
    @Override
    public void onFailure(Call call, final IOException e) {
        e.printStackTrace();
        LogUtil.httpError(e.getMessage());
        ServiceClientApplication.mainHandler.post(new FailureRunnable(this, call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body can be read only once, so it is read here before posting. If reading fails,
            // the exception is passed to onFailure so that onErr is called.
            final String body = response.body().string();
            LogUtil.httpDebug("network---" + response.networkResponse().toString());
            LogUtil.httpDebug("body---" + body);
            ServiceClientApplication.mainHandler.post(new SuccessRunnable(this, body));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    public abstract void onSuc(String body);

    public abstract void onErr(Call call, IOException e);
}
