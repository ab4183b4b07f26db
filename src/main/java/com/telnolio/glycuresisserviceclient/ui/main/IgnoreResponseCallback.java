/*
 * Discards the outcome of an HTTP request: onErr and onSuc both have empty bodies, so neither a
 * failure nor a response changes any state.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class IgnoreResponseCallback extends HttpCallback
{
    final ChatFragment fragment;

    IgnoreResponseCallback(ChatFragment chatfragment)
    {
        super();
        fragment = chatfragment;
    }

    @Override
    public void onErr(Call call, IOException ioexception)
    {
    }

    @Override
    public void onSuc(String s)
    {
    }
}
