/*
 * Receives the logout request's result; success, failure and preparation are all left empty, so
 * the reply has no effect on the app.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.util.JsonCallback;

class LogoutRequestCallback extends JsonCallback {
    final LogoutConfirmListener2 parent;

    LogoutRequestCallback(LogoutConfirmListener2 parent) {
        this.parent = parent;
    }


    @Override
    protected void onSuccess(String data) {

    }

    @Override
    protected void onFailure2(String code) {

    }

    @Override
    protected void onPrepare() {

    }
}
