package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

/**
 * After a failed download, calls addVoiceMessage with null, so it is still called once for this entry.
 */
class VoiceSendErrorRunnable
    implements Runnable
{
    final VoiceDownloadCallback downloadCallback;

    VoiceSendErrorRunnable(VoiceDownloadCallback voicedownloadcallback)
    {
        super();
        downloadCallback = voicedownloadcallback;
    }

    @Override
    public void run()
    {
        LogUtil.info("HttpUtils.DownLoadFile onErr");
        downloadCallback.parent.fragment.addVoiceMessage(downloadCallback.jsonArray, downloadCallback.messageList, null);
    }
}
