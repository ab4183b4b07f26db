/*
 * Shows one encyclopedia article in a WebView. initView reads the article id, share title and
 * image URL from the starting Intent and hands them to loadArticle. loadArticle builds the page
 * URL from those extras, the user key and device info. It then configures the WebView, installs a
 * JavaScript bridge for sharing and a progress client, and loads the page. Results of activities
 * started by the share API come back through onActivityResult.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.CacheUtil;
import com.telnolio.glycuresisserviceclient.util.DeviceInfoUtils;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ShareJsBridge;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 百科文章页面
 */

public class ArticleDetailActivity extends com.telnolio.glycuresisserviceclient.util.BaseActivity implements View.OnClickListener {
    /**
     * Bound fields are package-private because ArticleDetailActivity$$ViewBinder assigns them
     * directly and ArticleWebChromeClient reads mProgressBar.
     */
    @Bind(R.id.tv_center)
    TextView mTvCenter;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.ProgressBar)
    ProgressBar mProgressBar;
    /**
     * Set from the "articleId" extra in initView and sent as the artId query parameter, so it must
     * be set before loadArticle runs.
     */
    private String articleId;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI receives the results of activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Binding has to come after setContentView, which creates the views, and before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText(R.string.encyclopedia);
        articleId = getIntent().getStringExtra("articleId");
//        加载文章
        loadArticle(getIntent().getStringExtra("titleStr"), getIntent().getStringExtra("imgUrl"));
    }


    private void loadArticle(String shareTitle, String imgUrl) {
        String user_key = Worker.getInstance().getUser_key();
        String appVersion = DeviceInfoUtils.getDeviceInfo(this,21);
        String systemName = DeviceInfoUtils.getDeviceInfo(this,24);
        String systemVersion = DeviceInfoUtils.getDeviceInfo(this,23);

        Map<String,String> commonParams = new HashMap<>();
        commonParams.put("artId",articleId);
        commonParams.put("type","2");
        // String concatenation turns a null version into the text "null" rather than leaving the
        // value null.
        commonParams.put("appVersion",""+appVersion);
        commonParams.put("systemName",systemName);
        commonParams.put("systemVersion",systemVersion);
        // With no user key the key parameter is left out entirely rather than sent empty.
        if(user_key!=null){
            commonParams.put("key",""+user_key);
        }
        String url = AppConstants.ApiUrls.API_HOST+"/article/index.html?";

        StringBuilder appendUrl = new StringBuilder(url);
        // The base URL already ends with "?", so the appended parameters form its query string.
        CacheUtil.appendSortedParams(appendUrl,commonParams);
        url=appendUrl.toString();
        LogUtil.info("article url : "+ url);
        WebSettings settings = webView.getSettings();
        // Scripts must be enabled for the page to call the bridge added below.
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The bridge gets the final URL with all its parameters, plus the title and image from the
        // Intent, and page scripts reach it as AndroidWebView.
        webView.addJavascriptInterface(new ShareJsBridge(this, imgUrl, shareTitle, url), "AndroidWebView" );
        LogUtil.debug("imageUrlhaha----->"+imgUrl);
        // Set before loadUrl so that progress from this first load reaches the progress bar.
        webView.setWebChromeClient(new ArticleWebChromeClient(this));
        webView.loadUrl(url);
        // This setter exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true); //设置为 false 的时候是 “自动播放”

        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
