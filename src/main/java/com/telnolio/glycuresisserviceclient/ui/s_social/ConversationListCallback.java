/*
 * Handles one page of topics for SelectConversationActivity. The response is parsed into a
 * TopicsListBean. If the activity already has a chosen topic title, the first topic with the same
 * title is flagged and its index is given to the adapter. The page is then added to the adapter
 * and the activity's page counter moves forward. A network error pauses the adapter's load-more.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.text.TextUtils;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class ConversationListCallback extends NetCallback {
    final SelectConversationActivity activity;
    final boolean loadMore;

    ConversationListCallback(SelectConversationActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onRawResponse(String data, int code) {
        List<TopicsListBean.ResultBean> data2 = new ArrayList<>();
        TopicsListBean resultBean = JsonUtil.fromJson2(data, TopicsListBean.class);
        List<TopicsListBean.ResultBean> result = resultBean.getResult();
        // Mark the topic that is already chosen
        if (!TextUtils.isEmpty(activity.conversation)) {
            for (int i = 0; i < result.size(); i++) {
                if (activity.conversation.equals(result.get(i).getTitle())) {
                    result.get(i).setSelect(true);
                    // The index is the position inside this response, not inside the whole
                    // adapter.
                    activity.topicAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        data2.addAll(result);
        // A true flag replaces the adapter's contents. ConversationLoadMoreListener passes false,
        // so later pages are appended.
        if (loadMore && activity.topicAdapter != null) activity.topicAdapter.clear();
        activity.topicAdapter.addAll(data2);
        // The page counter advances only after a response is parsed, so a failed request asks for
        // the same page next time.
        activity.pageNum++;
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.topicAdapter.pauseMore();
    }
}
