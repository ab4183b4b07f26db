/*
 * Runs on the UI thread after patient loading throws. It shows the connection-failure toast and
 * stops the loading indicator of the loader's activity.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class ConnectionFailureTask implements Runnable{

    final LoadPatientTask loader;

    ConnectionFailureTask(LoadPatientTask loader){
        this.loader = loader;
    }

    @Override
    public void run() {
        ToastUtil.showToastText(loader.activity.getString(R.string.Connection_failure));
        loader.activity.stopLoading();
    }
}
