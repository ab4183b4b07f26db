/*
 * Mirrors WebView load progress in ArticleDetailActivity's progress bar. At 100 the bar is hidden;
 * any lower value shows it again if hidden and sets its progress. A new load after a finished one
 * therefore brings the bar back: 100 then 30 leaves it visible at 30.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleWebChromeClient extends WebChromeClient {
    private final ArticleDetailActivity activity;

    ArticleWebChromeClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.mProgressBar.setVisibility(View.GONE);
        } else {
            if (View.GONE == activity.mProgressBar.getVisibility()) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
            activity.mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
