/*
 * Callback pair marking when a task starts and when it finishes.
 */
package com.telnolio.glycuresisserviceclient.callback;

/**
 * @definition:请求开始完成的回调
 */

public interface TaskCallback {
    void onTaskStart();
    void onFinish();
}
