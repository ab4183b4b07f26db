package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter call. Neither starts a request itself.
 */
class MoreFriendsLoadMoreListener implements com.jude.easyrecyclerview.a.i.c_2 {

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
    public void a() {
        activity.adapter.g();
    }

    @Override
    public void b() {
        activity.adapter.g();
    }
}
