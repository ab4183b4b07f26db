package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter call. Neither starts a request itself.
 */
class CommentLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {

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
    public void onErrorShow() {
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }

}
