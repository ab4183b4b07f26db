/*
 * Subclasses Gson's TypeToken so getType() yields FeedBackListBean, which FeedbackCallback passes
 * to JsonUtil when parsing a feedback-list response.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.FeedBackListBean;

class FeedbackTypeToken extends TypeToken<FeedBackListBean> {
    final FeedbackCallback feedbackCallback;

     FeedbackTypeToken(FeedbackCallback feedbackCallback) {

        this.feedbackCallback = feedbackCallback;
    }
}
