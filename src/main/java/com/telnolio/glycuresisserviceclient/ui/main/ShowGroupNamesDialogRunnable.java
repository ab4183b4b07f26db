/*
 * Shows the fetched member names as a plain list dialog on the UI thread; setItems gets a null
 * listener, so choosing an entry triggers no action of its own.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class ShowGroupNamesDialogRunnable implements Runnable {
    final String[] items;
    final LoadGroupNamesRunnable parent;

    ShowGroupNamesDialogRunnable(LoadGroupNamesRunnable loadGroupNamesRunnable, String[] strArr) {
        this.parent = loadGroupNamesRunnable;
        this.items = strArr;
    }

    @Override
    public void run() {
        new android.support.v7.app.AlertDialog.Builder(this.parent.activity).setItems(this.items, null).create().show();
    }
}
