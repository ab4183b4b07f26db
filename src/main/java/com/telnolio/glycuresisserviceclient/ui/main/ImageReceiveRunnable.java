/*
 * Runs on mainHandler after ImageReceiveDownloadCallback's download succeeds. It finishes the
 * received image message from the values that callback stored, then passes it to addVoiceMessage
 * with the page's shared array and list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;

class ImageReceiveRunnable implements Runnable
{
    final ImageReceiveDownloadCallback downloadCallback;
    final File file;

    ImageReceiveRunnable(ImageReceiveDownloadCallback callback, File file)
    {
        downloadCallback = callback;
        this.file = file;
    }

    @Override
    public void run()
    {
        LogUtil.info((new StringBuilder()).append("HttpUtils.DownLoadFile onSuc ").append(file.getAbsolutePath()).toString());
        EMMessage emmessage = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        // The body uses the stored localPath, not the downloaded File, which serves only for the
        // log line above.
        EMImageMessageBody emimagemessagebody = new EMImageMessageBody(new File(downloadCallback.localPath));
        emmessage.addBody(emimagemessagebody);
        emmessage.setMsgTime(downloadCallback.timestamp);
        emmessage.setMsgId(downloadCallback.msgId);
        // Recipient and sender come from the server entry, as the callback stored them.
        emmessage.setTo(downloadCallback.toUser);
        emmessage.setFrom(downloadCallback.fromUser);
        emimagemessagebody.setLocalUrl(downloadCallback.localPath);
        downloadCallback.parent.fragment.addVoiceMessage(downloadCallback.jsonArray, downloadCallback.messageList, emmessage);
    }
}
