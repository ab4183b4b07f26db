/*
 * Download callback for an outgoing history voice file that was not yet on disk. It keeps the
 * duration, server time, id, recipient, sender, and the page's shared array and list for
 * VoiceSendRunnable and VoiceSendErrorRunnable, which call addVoiceMessage on mainHandler.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.util.DownloadCallback2;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

class VoiceDownloadCallback extends DownloadCallback2
{
    final HistoryMessageCallback parent;
    final int seconds;
    final long timestamp;
    final String msgId;
    final String toUser;
    final String fromUser;
    final JSONArray jsonArray;
    final List messageList;

    /**
     * The argument order is seconds, timestamp, msgId, to, from, which is the order
     * HistoryMessageCallback passes them in.
     */
    VoiceDownloadCallback(HistoryMessageCallback historymessagecallback, int i, long l, String s, String s1, String s2, JSONArray jsonarray, List list)
    {
        super();
        parent = historymessagecallback;
        seconds = i;
        timestamp = l;
        msgId = s;
        toUser = s1;
        fromUser = s2;
        jsonArray = jsonarray;
        messageList = list;
    }

    @Override
    public void onError(Exception exception)
    {
        // Both outcomes are posted to mainHandler. A failure passes a null message to addVoiceMessage.
        ServiceClientApplication.mainHandler.post(new VoiceSendErrorRunnable(this));
    }

    @Override
    public void onProgress(long l, long l1)
    {
        // Logs the second value over the first: onProgress(4000, 1000) logs "1000 / 4000".
        LogUtil.info((new StringBuilder()).append(l1).append(" / ").append(l).toString());
    }

    @Override
    public void onSuccess(File file)
    {
        ServiceClientApplication.mainHandler.post(new VoiceSendRunnable(this, file));
    }
}
