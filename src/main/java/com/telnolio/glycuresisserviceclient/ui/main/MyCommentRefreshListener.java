/*
 * A pull-to-refresh calls loadComments(true), which resets pageNum to 1 and tells
 * MyCommentCallback to clear the adapter before adding the new page.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;

class MyCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ArticleMyCommentFragment fragment;

    MyCommentRefreshListener(ArticleMyCommentFragment articleMyCommentFragment) {
        this.fragment = articleMyCommentFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadComments(true);
    }
}
