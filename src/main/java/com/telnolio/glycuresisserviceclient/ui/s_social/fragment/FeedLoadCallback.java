/*
 * Handles a feed page response for SocialFeedFragment. On a reset it first empties the adapter and
 * its expanded states, then on status 200 it appends the parsed ConversationBean results and
 * advances pageNum. Any other status falls through to onErr, which pauses the adapter's load-more
 * footer. When the follow feed (type 2) ends up with no items, the same response body is handed to
 * fillRecommendList.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class FeedLoadCallback extends NetCallback {
    final SocialFeedFragment socialFeedFragment;
    final boolean reset;

    FeedLoadCallback(SocialFeedFragment socialFeedFragment, boolean reset) {
        super();
        this.socialFeedFragment = socialFeedFragment;
        this.reset = reset;
    }

    @Override
    public void onRawResponse(String str, int i) {
        if (reset) {
            socialFeedFragment.adapter.clear();
            socialFeedFragment.adapter.clearExpandedStates();
        }
        if (i == 200) {
            ConversationBean conversationBean = JsonUtil.fromJson2(str, ConversationBean.class);
            List<ConversationBean.ResultBean> result = conversationBean.getResult();
            // A missing or empty page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            if (result == null || result.size() == 0) {
                socialFeedFragment.adapter.addAll(new ArrayList());
            } else {
                socialFeedFragment.adapter.addAll(result);
                socialFeedFragment.pageNum++;
            }
            if (socialFeedFragment.adapter.getAllData().size() == 0 && socialFeedFragment.type == 2) {
                socialFeedFragment.fillRecommendList(str);
                return;
            }
            return;
        }
        onErr(null, null);
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        socialFeedFragment.adapter.pauseMore();
    }
}
