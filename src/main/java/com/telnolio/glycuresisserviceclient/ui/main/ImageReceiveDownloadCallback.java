/*
 * Download callback for a received history image that was not yet on disk. It keeps the cache
 * path, server time, id, recipient, sender, and the page's shared JSONArray and list.
 * ImageReceiveRunnable and ImageReceiveErrorRunnable read these back to finish or skip the
 * message.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.util.DownloadCallback2;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

class ImageReceiveDownloadCallback extends DownloadCallback2
{
    final HistoryMessageCallback parent;
    final String localPath;
    final long timestamp;
    final String msgId;
    final String toUser;
    final String fromUser;
    final JSONArray jsonArray;
    final List messageList;

    /**
     * Parameters follow the order of the call in HistoryMessageCallback: localPath, timestamp,
     * msgId, to, from.
     */
    ImageReceiveDownloadCallback(HistoryMessageCallback historymessagecallback, String s, long l, String s1, String s2, String s3, JSONArray jsonarray, List list)
    {
        super();
        parent = historymessagecallback;
        localPath = s;
        timestamp = l;
        msgId = s1;
        toUser = s2;
        fromUser = s3;
        jsonArray = jsonarray;
        messageList = list;
    }

    @Override
    public void onError(Exception exception)
    {
        // Both outcomes are posted to mainHandler. A failure passes a null message to addVoiceMessage.
        ServiceClientApplication.mainHandler.post(new ImageReceiveErrorRunnable(this));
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
        ServiceClientApplication.mainHandler.post(new ImageReceiveRunnable(this, file));
    }
}
