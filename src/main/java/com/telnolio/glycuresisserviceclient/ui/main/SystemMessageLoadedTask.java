/*
 * Runs after a page is parsed: it hides loading, then passes linearEmpty to the adapter's
 * updateEmptyView.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

/**
 * 消息加载完毕后在主线程刷新recyclerview
 */
class SystemMessageLoadedTask implements Runnable {

    final SystemMessageCallback callback;

    SystemMessageLoadedTask(SystemMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissLoading();
        callback.activity.adapter.updateEmptyView(callback.activity.linearEmpty);
    }
}
