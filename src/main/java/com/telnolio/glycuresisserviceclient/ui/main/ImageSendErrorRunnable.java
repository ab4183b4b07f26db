package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

/**
 * After a failed download, calls addVoiceMessage with null, so it is still called once for this entry.
 */
class ImageSendErrorRunnable implements Runnable
{
    final ImageDownloadCallback downloadCallback;

    ImageSendErrorRunnable(ImageDownloadCallback callback)
    {
        downloadCallback = callback;
    }

    @Override
    public void run()
    {
        LogUtil.info("HttpUtils.DownLoadFile onErr");
        downloadCallback.parent.fragment.addVoiceMessage(downloadCallback.jsonArray, downloadCallback.messageList, null);
    }
}
