/*
 * Shows the about page. After inflating the layout and binding views it sets the title and a
 * version label. Taps on the back icon go to back navigation, and taps on the two rows open the
 * company screen and the user-protocol screen.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.linear_company_describe)
    LinearLayout linearCompanyDescribe;
    @Bind(R.id.linear_service_protocol)
    LinearLayout linearServiceProtocol;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Binding must follow setContentView, since the lookups search the inflated layout; before
        // it every bound field is null.
        ButterKnife.bind(this);

        tvCenter.setText(R.string.about_us);
        tvVersion.setText(getVersionName());
    }


    @OnClick({R.id.iv_left, R.id.linear_company_describe, R.id.linear_service_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Goes through the activity's normal back handling rather than finish(), so any
                // onBackPressed override applies.
                onBackPressed();
                break;
            case R.id.linear_company_describe:
                startActivity(new Intent(this, SCompanyActivity.class));
                break;
            case R.id.linear_service_protocol:
                startActivity(new Intent(this, SUserProtocolActivity.class));
                break;
        }
    }

    // 获取版本号
    public String getVersionName() {
        // Starts empty so that if the package lookup throws, the version label is left blank. On
        // success a versionName of 1.2.0 becomes "v 1.2.0".
        String versionName = "";
        try {
            versionName = "v "+getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
