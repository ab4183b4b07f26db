/*
 * Receives page title events for the activity's WebView but only passes them to the base class, so
 * tvCenter keeps the title that was set from the intent.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
    final SSingleWebActivity activity;

    TitleChromeClient(SSingleWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
