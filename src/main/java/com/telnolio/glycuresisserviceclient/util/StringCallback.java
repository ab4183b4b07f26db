/*
 * Parses a status, message and result envelope from a response body. onPrepare is posted to the
 * handler. Then status 1 calls onSuccess with the result text directly on the current thread. Any
 * other status posts a toast of the message followed by onFailure. JSON errors and network errors
 * call onPrepare directly instead of posting it.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.os.Handler;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @definition:返回数据是普通字符串时调用
 */
public abstract class StringCallback extends HttpCallback  {
    public Handler getHandler() {
        return handler;
    }

    protected Handler handler;
    private Context context;

    public StringCallback() {
        // Handler() binds to the calling thread's Looper, so this callback must be built on a
        // thread that has one.
        handler = new Handler();
        context = ServiceClientApplication.getInstance();
    }

    public StringCallback(Context context) {
        handler = new Handler();
        this.context = context;

    }

    @Override
    public void onSuc(String body) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(body);
            // status, message and result are all required. A missing key throws JSONException, which
            // ends the call as a network error does.
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("message");
            String result = jsonObject.getString("result");
            JSONObject res=new JSONObject();
            // onPrepare is queued, while onSuccess below is called at once, so onSuccess can run
            // before onPrepare.
            handler.post(new StringStartRunnable(this));
            if (status==1){
                // A JSONException thrown by onSuccess is caught below.
                onSuccess(result);
                return ;
            }
            // After the message toast, onFailure receives the result text, not the whole body.
            handler.post(new StringFailureRunnable(this,msg,result));
            return ;
        } catch (JSONException e) {
            e.printStackTrace();
            // Here and in onErr, onPrepare runs on the current thread rather than through the
            // handler.
            onPrepare();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        onPrepare();
    }

    protected abstract void onPrepare();
    protected abstract void onSuccess(String result) throws JSONException;
    protected abstract void onFailure(String result);
}
