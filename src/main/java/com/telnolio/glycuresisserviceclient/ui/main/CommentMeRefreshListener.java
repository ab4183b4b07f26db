/*
 * Turns a pull-to-refresh gesture on the comment list into a call to the fragment's loadComments
 * with true.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentMeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ArticleCommentMeFragment fragment;

    CommentMeRefreshListener(ArticleCommentMeFragment articleCommentMeFragment) {
        this.fragment = articleCommentMeFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadComments(true);
    }
}
