/*
 * When the comment scroll view reaches its bottom, asks the comment tab's adapter to load more
 * comments, wrapped in the loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.CommentScrollView;

class CommentDetailRetryCallback implements CommentScrollView.OnScrollListener{

    final CommentDetialActivity activity;

    CommentDetailRetryCallback(CommentDetialActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolledToBottom() {
        activity.showLoading();
        // Requires commentAdapter and its social fragment to exist before the first scroll to the
        // bottom.
        activity.commentAdapter.getSocialFragment().adapter.loadMoreComments();
        activity.hideLoading();
    }
}
