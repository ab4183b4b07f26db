/*
 * Error-footer listener for ArticleCommentMeFragment's commentAdapter. It calls resumeMore both
 * when the footer is shown and when it is tapped, which puts the adapter back into its load-more
 * state.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class CommentMeRetryListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    final ArticleCommentMeFragment fragment;

    CommentMeRetryListener(ArticleCommentMeFragment articleCommentMeFragment) {
        this.fragment = articleCommentMeFragment;
    }

    @Override
    public void onErrorShow() {
        this.fragment.commentAdapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        this.fragment.commentAdapter.resumeMore();
    }
}
