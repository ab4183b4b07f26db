package com.telnolio.glycuresisserviceclient.ui.main;

class CommentMeRetryListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final ArticleCommentMeFragment fragment;

    CommentMeRetryListener(ArticleCommentMeFragment articleCommentMeFragment) {
        this.fragment = articleCommentMeFragment;
    }

    @Override
    public void a() {
        this.fragment.commentAdapter.g();
    }

    @Override
    public void b() {
        this.fragment.commentAdapter.g();
    }
}
