/*
 * Main-thread step that closes a load: it does nothing without a refresh layout, otherwise it
 * redraws the adapter, calls the fragment's onFinish and clears the loading flag.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class ListRefreshRunnable implements Runnable {
    final GlycatedHemoglobinCallback owner;

    ListRefreshRunnable(GlycatedHemoglobinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.mRefreshLayout == null) {
            return;
        }
        owner.fragment.adapter.notifyDataSetChanged();
        owner.fragment.onFinish();
        owner.fragment.mRefreshLayout.setLoading(false);
    }
}
