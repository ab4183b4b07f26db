package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * On the UI thread after history has loaded, redraws the history list, updates the clear button
 * from it, and hides the loading view.
 */
class SearchDataUpdater implements Runnable {
    final SearchDataLoader owner;

    SearchDataUpdater(SearchDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.historyAdapter.notifyDataSetChanged();
        owner.activity.updateClearButton();
        owner.activity.hideLoading();
    }
}
