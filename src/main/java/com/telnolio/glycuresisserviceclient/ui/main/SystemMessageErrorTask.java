/*
 * Failure path of SystemMessageCallback: only the loading indicator is dismissed, and the list and
 * empty view are left as they were.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

/**
 * 消息获取失败后在主线程关闭加载框
 */
class SystemMessageErrorTask implements Runnable {

    final SystemMessageCallback callback;

    SystemMessageErrorTask(SystemMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissLoading();
    }
}
