/*
 * Shows a fixed web page in a WebView beneath a title bar. onCreate inflates the layout, findViews
 * looks up the title, web view and back button, and bindData then sets the title text, loads the
 * page and wires up the back button.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class SUserProtocolActivity extends android.support.v7.app.AppCompatActivity {
    private ImageView backButton;
    private WebView webView;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suser_protocol);
        // findViews has to run before bindData, because bindData dereferences all three fields
        // that findViews sets.
        findViews();
        bindData();
    }
    private void bindData() {
        titleView.setText(R.string.service_protocol);
        webView.loadUrl("http://api.vendor.example/shared/reg/tsUserProtocol.html");
        // Back-button clicks go to a UserProtocolBackListener, which is handed this activity.
        backButton.setOnClickListener(new UserProtocolBackListener(this));
    }
    private void findViews() {
        titleView = (TextView) findViewById(R.id.tv_center);
        webView = (WebView) findViewById(R.id.webView);
        backButton = (ImageView) findViewById(R.id.iv_left);
    }
}
