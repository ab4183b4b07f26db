/*
 * Runnable that shows a short toast with the given text, using the fragment's activity as context,
 * for posting to the UI thread.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.widget.Toast;

class ShowToastTask implements Runnable {

    final ChatFragment fragment;
    final String message;

    ShowToastTask(ChatFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
