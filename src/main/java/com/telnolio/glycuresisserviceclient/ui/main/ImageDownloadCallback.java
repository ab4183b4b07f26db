/*
 * Download callback for an outgoing history image that was not yet on disk. It stores the entry's
 * server time and id together with the page's shared JSONArray and list. ImageSendRunnable and
 * ImageSendErrorRunnable read these back when they call addVoiceMessage.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.util.DownloadCallback2;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

class ImageDownloadCallback extends DownloadCallback2
{
    final HistoryMessageCallback parent;
    final long timestamp;
    final String msgId;
    final JSONArray jsonArray;
    final List messageList;

    ImageDownloadCallback(HistoryMessageCallback historymessagecallback, long l, String s, JSONArray jsonarray, List list)
    {
        super();
        parent = historymessagecallback;
        timestamp = l;
        msgId = s;
        jsonArray = jsonarray;
        messageList = list;
    }

    @Override
    public void onError(Exception exception)
    {
        // Both outcomes are posted to mainHandler. A failure still calls addVoiceMessage, but with a
        // null message.
        ServiceClientApplication.mainHandler.post(new ImageSendErrorRunnable(this));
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
        ServiceClientApplication.mainHandler.post(new ImageSendRunnable(this, file));
    }
}
