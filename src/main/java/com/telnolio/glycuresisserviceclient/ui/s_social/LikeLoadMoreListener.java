package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter call, so the two cases behave alike.
 */
class LikeLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {

    /**
     * The Activity.
     */
    final LikeMineActivity activity;

    /**
     * Instantiates a new Like load more listener.
     *
     * @param activity the activity
     */
    LikeLoadMoreListener(LikeMineActivity activity) {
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
