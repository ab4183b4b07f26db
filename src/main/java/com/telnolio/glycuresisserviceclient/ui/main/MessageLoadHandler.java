/*
 * Handler that pages older chat messages into ChatFragment when it receives a message whose what
 * is 1. A load happens only if the list shows its first row, no load is running, and more history
 * is expected. It then reads up to pageSize messages older than the adapter's first item from the
 * local conversation store. An empty result hands over to loadServerHistory instead. It shares
 * loadingHistory, hasMoreHistory and refreshLayout with HistoryMessageCallback.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Handler;
import android.os.Message;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.List;

class MessageLoadHandler
    extends Handler
{
    final ChatFragment fragment;

    MessageLoadHandler(ChatFragment chatfragment)
    {
        super();
        fragment = chatfragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Messages that arrive after the fragment has left its activity, or that carry any other
        // what, are ignored.
        if (fragment.getActivity() != null && message.what == 1)
        {
            if (fragment.normalView.getFirstVisiblePosition() == 0 && !fragment.loadingHistory && fragment.hasMoreHistory)
            {
                List list;
                try
                {
                    if (fragment.chatType == 1)
                    {
                        // The anchor is the id of the adapter's first item, and at most pageSize
                        // messages before it are read from the database.
                        list = fragment.conversation.loadMoreMsgFromDB(fragment.messageAdapter.getItem(0).getMsgId(), fragment.pageSize);
                    } else
                    {
                        list = fragment.conversation.loadMoreMsgFromDB(fragment.messageAdapter.getItem(0).getMsgId(), fragment.pageSize);
                    }
                }
                catch (Exception exception)
                {
                    // Any failure stops the spinner and returns, leaving loadingHistory as it was.
                    exception.printStackTrace();
                    fragment.refreshLayout.setRefreshing(false);
                    return;
                }
                LogUtil.info((new StringBuilder()).append("load db messages.size() -- > ").append(list.size()).toString());
                if (list.size() > 0)
                {
                    // Passes the index of the last newly loaded message: 20 loaded gives 19.
                    fragment.messageAdapter.refreshSeekTo(list.size() - 1);
                } else
                {
                    // With no more local messages, the flag is cleared, so the check below always
                    // passes and the server is asked next.
                    fragment.hasMoreHistory = false;
                    if (!fragment.hasMoreHistory)
                    {
                        // Local history exhausted: fetch older messages from the server
                        fragment.loadServerHistory(fragment.pageSize, (new StringBuilder()).append("").append(fragment.messageAdapter.getItem(0).getMsgTime()).toString());
                        // Returning here leaves loadingHistory and the spinner unchanged while the
                        // server request runs.
                        return;
                    }
                }
                fragment.loadingHistory = false;
            } else
            {
                // Reached when the list is not at its top, a load is already running, or no more
                // history is expected.
                ToastUtil.showToastText(fragment.getResources().getString(R.string.no_more_messages));
            }
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
