/*
 * Turns OkHttp's background callbacks into calls on ServiceClientApplication.mainHandler. A
 * response body is read fully on the OkHttp thread and posted with its status code to
 * onRawResponse. A request failure or body read error is posted to onErr. Subclasses implement
 * onErr and onRawResponse, and onSuc does nothing here.
 */
package com.telnolio.glycuresisserviceclient.util;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @definition:处理网络请求的基本返回处理回调
 */

public abstract class NetCallback extends HttpCallback{

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        ServiceClientApplication.mainHandler.post(new NetFailureRunnable(this,call,e));
        return ;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // string() reads the whole body into memory, and the body can be read only once.
            String body=response.body().string();
            LogUtil.httpDebug("network---" + response.networkResponse().toString());
            LogUtil.httpDebug("body---" +  body);
            // Posted with the code whatever the status, so subclasses must check it for
            // non-success replies.
            ServiceClientApplication.mainHandler.post(new NetResponseRunnable
                    (this,body, response.code()));
        } catch (IOException e) {
            // A read error is printed and then passed to onErr on the handler thread.
            e.printStackTrace();
            ServiceClientApplication.mainHandler.post(new NetFailureRunnable(this,call,e));
        }
    }

    @Override
    public void onSuc(String body) {
    }

    /**
     * Redeclared abstract so each subclass must supply its own error handling.
     */
    @Override
    public abstract void onErr(Call call, IOException e);

    /**
     * 返回的数据提供给子类实现
     * @param rawResponse
     */
    public abstract void onRawResponse(String rawResponse,int code);
}
