/*
 * Runs on mainHandler after VoiceDownloadCallback's download succeeds. It builds an outgoing voice
 * message to the fragment's toChatUsername from the downloaded file and stored duration, then
 * hands it to addVoiceMessage with the page's shared array and list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMMessage;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;

class VoiceSendRunnable
    implements Runnable
{
    final VoiceDownloadCallback downloadCallback;
    final File file;

    VoiceSendRunnable(VoiceDownloadCallback voicedownloadcallback, File file1)
    {
        super();
        downloadCallback = voicedownloadcallback;
        file = file1;
    }

    @Override
    public void run()
    {
        LogUtil.info((new StringBuilder()).append("HttpUtils.DownLoadFile onSuc ").append(file.getAbsolutePath()).toString());
        EMMessage emmessage = EMMessage.createVoiceSendMessage(file.getAbsolutePath(), downloadCallback.seconds, downloadCallback.parent.fragment.toChatUsername);
        emmessage.setMsgTime(downloadCallback.timestamp);
        emmessage.setMsgId(downloadCallback.msgId);
        // The factory's recipient and sender are then overwritten with the server entry's values.
        emmessage.setTo(downloadCallback.toUser);
        emmessage.setFrom(downloadCallback.fromUser);
        downloadCallback.parent.fragment.addVoiceMessage(downloadCallback.jsonArray, downloadCallback.messageList, emmessage);
    }
}
