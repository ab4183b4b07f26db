/*
 * Loads the search history (background work, judging by the runOnUiThread hand-off) and then hands
 * the UI refresh to SearchDataUpdater on the main thread. Any exception is printed and only the
 * loading view is hidden.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class SearchDataLoader implements Runnable {
    final SearchSocialActivity activity;

    SearchDataLoader(SearchSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.loadHistory();
            // The updater is posted only after loadHistory returns, so the adapter sees the
            // complete history.
            activity.runOnUiThread(new SearchDataUpdater(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideLoading();
        }
    }
}
