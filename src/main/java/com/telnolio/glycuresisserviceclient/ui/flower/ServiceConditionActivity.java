/*
 * Shows a titled screen with a back button: it binds its views, sets the title from a string
 * resource and closes when the back image is tapped.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;

public class ServiceConditionActivity extends AppCompatActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.lv_service_project)
    ListView lvServiceProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_condition);
        // Binding must come before setTitleText, which dereferences tvCenter.
        ButterKnife.bind(this);
        setTitleText();
    }

    private void setTitleText() {
        tvCenter.setText(R.string.service_condition);
    }

    /**
     * Reached through the click listener that the view binder registers for iv_left.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
