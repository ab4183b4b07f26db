package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter call. Neither starts a request itself.
 */
class CommentLoadMoreListener implements com.jude.easyrecyclerview.a.i.c_2 {

    /**
     * The Activity.
     */
    final MyCommentActivity activity;

    /**
     * Instantiates a new Comment load more listener.
     *
     * @param activity the activity
     */
    CommentLoadMoreListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adapter.g();
    }

    @Override
    public void b() {
        activity.adapter.g();
    }

}
