/*
 * UI-thread step that rebuilds the ongoing-orders list view through the fragment's
 * showOngoingOrders.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

class OngoingRefreshRunnable implements Runnable {
    final OngoingOrdersCallback owner;

    OngoingRefreshRunnable(OngoingOrdersCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showOngoingOrders();
    }
}
