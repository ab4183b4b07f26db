/*
 * Receives the result of a group rename request. On success it posts a FirstEvent tagged
 * refreshdate on the default EventBus so subscribers can reload; on error it does nothing.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class UpdateGroupCallback extends HttpCallback
{
    final GroupListAdapter adapter;
    
    UpdateGroupCallback(final GroupListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onSuc(final String s) {
        // The response body is not read; any successful reply triggers the event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("refreshdate"));
    }

    @Override
    public void onErr(final Call call, final IOException ex) {
    }
}
