/*
 * Runs on mainHandler after ImageDownloadCallback's download succeeds. It builds an outgoing image
 * message to the fragment's toChatUsername from the downloaded file and hands it to
 * addVoiceMessage with the page's shared array and list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMMessage;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;

class ImageSendRunnable implements Runnable
{
    final ImageDownloadCallback downloadCallback;
    final File file;

    ImageSendRunnable(ImageDownloadCallback callback, File file)
    {
        downloadCallback = callback;
        this.file = file;
    }

    @Override
    public void run()
    {
        LogUtil.info((new StringBuilder()).append("HttpUtils.DownLoadFile onSuc ").append(file.getAbsolutePath()).toString());
        EMMessage emmessage = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, downloadCallback.parent.fragment.toChatUsername);
        // Only the server time and id are applied; sender and recipient stay as the factory set
        // them.
        emmessage.setMsgTime(downloadCallback.timestamp);
        emmessage.setMsgId(downloadCallback.msgId);
        downloadCallback.parent.fragment.addVoiceMessage(downloadCallback.jsonArray, downloadCallback.messageList, emmessage);
    }
}
