/*
 * UI-thread step that rebuilds the finished-orders list view through the fragment's showEndOrders.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

class EndOrdersRefreshRunnable implements Runnable {
    final EndOrdersCallback owner;

    EndOrdersRefreshRunnable(EndOrdersCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showEndOrders();
    }
}
