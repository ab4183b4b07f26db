package com.telnolio.glycuresisserviceclient.ui.main;

/**
 * Both callbacks make the same adapter call, so either one behaves the same way.
 */
class MyCommentRetryListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final ArticleMyCommentFragment fragment;

    MyCommentRetryListener(ArticleMyCommentFragment articleMyCommentFragment) {
        this.fragment = articleMyCommentFragment;
    }

    @Override
    public void a() {
        this.fragment.adapter.g();
    }

    @Override
    public void b() {
        this.fragment.adapter.g();
    }
}
