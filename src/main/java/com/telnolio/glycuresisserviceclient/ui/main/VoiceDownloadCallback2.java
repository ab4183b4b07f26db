/*
 * Holds the data of one history voice message while its file downloads. Success posts
 * DownloadedVoiceTask and failure posts DownloadFailureTask, both through the application handler,
 * so the fragment's addVoiceMessage is reached from that handler either way; the history array and
 * list go along untouched.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.util.DownloadCallback2;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * 语音文件下载回调，结果交给主线程处理
 */
class VoiceDownloadCallback2 extends DownloadCallback2 {
    final HistoryMessageCallback owner;
    final String localPath;
    final int voiceDuration;
    final String sender;
    final String receiver;
    final long sendTime;
    final String messageId;
    final JSONArray messageArray;
    final List messageList;

    VoiceDownloadCallback2(HistoryMessageCallback owner, String localPath, int voiceDuration, String sender, String receiver, long sendTime, String messageId, JSONArray messageArray, List messageList) {
        this.owner = owner;
        this.localPath = localPath;
        this.voiceDuration = voiceDuration;
        this.sender = sender;
        this.receiver = receiver;
        this.sendTime = sendTime;
        this.messageId = messageId;
        this.messageArray = messageArray;
        this.messageList = messageList;
    }

    @Override
    public void onSuccess(File file) {
        ServiceClientApplication.handler.post(new DownloadedVoiceTask(this, file));
    }

    @Override
    public void onError(Exception e) {
        ServiceClientApplication.handler.post(new DownloadFailureTask(this));
    }

    @Override
    public void onProgress(long total, long progress) {
        // Progress is only logged, as progress / total, for example "512 / 2048"; nothing reaches
        // the UI.
        LogUtil.info(progress + " / " + total);
    }
}
