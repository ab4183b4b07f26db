// Stand-in for the Hyphenate IM SDK: the callback of a sign-in, sign-out or sent message.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
