package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter call. Neither starts a request itself.
 */
class MoreFriendsLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {

    /**
     * The Activity.
     */
    final MoreFriendsActivity activity;

    /**
     * Instantiates a new More friends load more listener.
     *
     * @param activity the activity
     */
    MoreFriendsLoadMoreListener(MoreFriendsActivity activity) {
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
