package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

/**
 * Task run on the main thread when a voice file download fails; passes no message on.
 */
class DownloadFailureTask implements Runnable {

    final VoiceDownloadCallback2 callback;

    DownloadFailureTask(VoiceDownloadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LogUtil.info("HttpUtils.DownLoadFile onErr");
        // Null means there is no message for this entry. addVoiceMessage is still called so every
        // download reports back once.
        callback.owner.fragment.addVoiceMessage(
                callback.messageArray,
                callback.messageList, null);
    }
}
