/*
 * Shows a fixed company-description page: initViews finds the back icon and sets the title from a
 * string resource, then setClickListeners makes that icon, the only clickable view, close the
 * activity.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class SCompanyActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView leftIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scompany);
        initViews();
        setClickListeners();
    }

    private void initViews() {
        // Kept in a field because setClickListeners runs after initViews and needs the same view.
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        ((TextView) findViewById(R.id.tv_center)).setText(R.string.company_describe);
    }

    private void setClickListeners() {
        leftIcon.setOnClickListener(this);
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
