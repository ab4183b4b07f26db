/*
 * Handles the result of posting feedback from SFeedBackActivity: success shows a confirmation
 * toast and empties the input box, and preparation dismisses the activity's loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class FeedbackPostCallback extends JsonCallback {
    final SFeedBackActivity activity;

    FeedbackPostCallback(SFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String t) {
        ToastUtil.showToastRes(R.string.post_feedback_suc);
        activity.etFeedback.setText("");
    }

    @Override
    protected void onFailure2(String code) {

    }

    @Override
    protected void onPrepare() {
        activity.dismissLoading();
    }
}
