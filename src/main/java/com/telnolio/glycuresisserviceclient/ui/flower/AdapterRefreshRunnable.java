/*
 * Main-thread step, posted by GlycatedHemoglobinCallback, that makes the fragment's adapter redraw
 * every row from its list.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class AdapterRefreshRunnable implements Runnable {
    final GlycatedHemoglobinCallback owner;

    AdapterRefreshRunnable(GlycatedHemoglobinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.adapter.notifyDataSetChanged();
    }
}
