/*
 * Shows one web page in a WebView under a title bar. The launching intent supplies the title and
 * the address, and the page loads with JavaScript and a wide viewport enabled. Links open inside
 * the same view. The back key and the left icon step back through the page history before they
 * close the activity.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;

public class SSingleWebActivity extends BaseActivity{

    public String url;
    public String title;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_web);
        // Binding must happen before tvCenter and webView are used below, or those fields are
        // still null.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("p_title");
        url = intent.getStringExtra("p_url");
        // The settings and clients are applied before loadUrl, so the first load already uses
        // them.
        setupWebView();
        // If p_title is missing or empty, the fixed default title is shown instead.
        if (title!=null&&!title.equals("")){
            tvCenter.setText(title);
        }else {
            tvCenter.setText("在线客服");
        }

        webView.loadUrl(url);
    }
    /**
     * 初始化WebView
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // setMediaPlaybackRequiresUserGesture exists only from JELLY_BEAN_MR1 on, so older devices
        // skip the call.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        TitleChromeClient wvcc = new TitleChromeClient(this);
        webView.setWebChromeClient(wvcc);
        SingleWebViewClient singleWebViewClient = new SingleWebViewClient(this);
        webView.setWebViewClient(singleWebViewClient);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one step of in-page navigation, and the activity handles the
        // press normally only when no history is left.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // iv_left acts like the back key, while a click on iv_right reaches its case and has no
        // effect.
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                break;
        }
    }
}
