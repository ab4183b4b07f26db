/*
 * UI-thread step after a failed background lookup: shows the connection-failure string as a toast,
 * then calls the fragment's refreshData, whose body is empty.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class ServiceSitErrorRunnable implements Runnable {
    final ServiceSitLoadRunnable task;

    ServiceSitErrorRunnable(ServiceSitLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtil.showToastText(task.fragment.getString(R.string.Connection_failure));
        task.fragment.refreshData();
    }
}
