/*
 * Error-footer listener for ArticleMyCommentFragment's adapter. Both the footer being shown and
 * the footer being tapped call resumeMore, which returns the adapter to its load-more state.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class MyCommentRetryListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    final ArticleMyCommentFragment fragment;

    MyCommentRetryListener(ArticleMyCommentFragment articleMyCommentFragment) {
        this.fragment = articleMyCommentFragment;
    }

    @Override
    public void onErrorShow() {
        this.fragment.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        this.fragment.adapter.resumeMore();
    }
}
