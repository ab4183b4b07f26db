/*
 * Keeps link navigation inside the activity's WebView by loading every requested address there
 * itself.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SingleWebViewClient extends WebViewClient {
    final SSingleWebActivity activity;

    SingleWebViewClient(SSingleWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.activity.webView.loadUrl(url);
        // Returning true tells the WebView that this method has already handled the load.
        return true;
    }
}
