package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class ControlGlucoseRankingCallback extends JsonCallback{

    final ControlGlucoseRankingActivity activity;

    ControlGlucoseRankingCallback(ControlGlucoseRankingActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    protected void onSuccess(String result) {
        LogUtil.logLong("----" + result);
        // Called before parsing, so clear() runs on every successful response, ahead of adding the new
        // rows.
        activity.adapter.clear();
        List<ControlGlucoseRankingBean.ResultBean> info = JsonUtil.fromJsonList(result,
                ControlGlucoseRankingBean.ResultBean.class);
        activity.adapter.addAll(info);
    }

    /**
     * Server-reported failures need no handling on this screen.
     */
    @Override
    protected void onFailure2(String result) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    public void onErr(Call call, IOException e) {
        // Even on network error the adapter receives a list, an empty one, before its pauseMore() call.
        activity.adapter.addAll(new ArrayList<ControlGlucoseRankingBean.ResultBean>());
        activity.adapter.pauseMore();
    }
}
