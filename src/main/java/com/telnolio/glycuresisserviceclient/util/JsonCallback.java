package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.os.Handler;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.TelnoLioJsonBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 数据以Json对象返回时，通过该类处理
  * 需要注意的是，该类用于处理json对象中包含一个result对象的特殊情况
 */
public abstract class JsonCallback extends HttpCallback {
    /**
     * Handler() binds to the looper of the constructing thread, so construct this on a looper
     * thread.
     */
    protected Handler handler;
    private Context context;

    public JsonCallback() {
        handler = new Handler();
        // Without an explicit context, the application instance is used.
        context = ServiceClientApplication.getInstance();
    }

    public JsonCallback(Context context) {
        handler = new Handler();
        this.context = context;

    }

    /**
     * success responde call
     *
     * @param body http request body
     */
    @Override
    public void onSuc(String body) {
        TelnoLioJsonBean jsonBean = JsonUtil.fromJson2(body, TelnoLioJsonBean
                .class);
        JsonUtil.toJson2(jsonBean);
        // onPrepare is only queued here. onSuccess below runs directly on the calling thread, so
        // it can run before onPrepare.
        handler.post(new StartRunnable(this));
        // A status of 1 means success. Any other status goes to the failure path.
        if (jsonBean.getStatus() == 1) {
            // Only the result part is handed on, not the whole body.
            onSuccess(JsonUtil.toJson2(jsonBean.getResult()));
            return;
        }
        // The failure path gets the whole raw body, not just the result.
        handler.post(new FailureMessageRunnable(this, jsonBean, body));
        return;
    }

    /**
     * failured responde call
     *
     * @param e http requst failure reseaon
     */
    @Override
    public void onErr(Call call, IOException e) {
        // A network error only triggers onPrepare. No failure callback follows.
        handler.post(new FailureStartRunnable(this));
        return;
    }

    protected abstract void onPrepare();

    /**
     * how to dealwith the data onSuccess
     *
     * @param result
     */
    protected abstract void onSuccess(String result);

    /**
     * how to deal with the data onFailure
     *
     * @param result
     */
    protected abstract void onFailure2(String result);
}
