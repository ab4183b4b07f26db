/*
 * Rebuilds a received voice message after its download finishes and adds it to the chat fragment,
 * along with the history array and list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;

/**
 * Task for adding downloaded voice message
 */
class DownloadedVoiceTask implements Runnable {

    final VoiceDownloadCallback2 callback;
    final File file;

    DownloadedVoiceTask(VoiceDownloadCallback2 callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        LogUtil.info("HttpUtils.DownLoadFile onSuc " + file.getAbsolutePath());
        // createReceiveMessage marks the message as incoming; its fields are then copied one by
        // one from the values the callback captured when the download started.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        message.addBody(new EMVoiceMessageBody(new File(callback.localPath), callback.voiceDuration));
        message.setFrom(callback.sender);
        message.setTo(callback.receiver);
        message.setMsgTime(callback.sendTime);
        message.setMsgId(callback.messageId);
        // Unlike the failure task, this passes a non-null message, so addVoiceMessage gets a voice
        // entry to insert.
        callback.owner.fragment.addVoiceMessage(
                callback.messageArray,
                callback.messageList, message);
    }


}
