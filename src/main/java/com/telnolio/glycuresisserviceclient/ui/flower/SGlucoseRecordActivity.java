/*
 * Fetches one user's health record from the server and shows it in text fields under a back arrow.
 * onCreate binds the views, then loadGlucoseRecord sets the title, shows the loading state and
 * requests the record for the user id from the intent. SGlucoseRecordCallback is given this
 * activity to handle the response. The back arrow, wired through @OnClick, calls onBackPressed.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class SGlucoseRecordActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_glucose_type)
    TextView tvGlucoseType;
    @Bind(R.id.tv_definite_diagnosis)
    TextView tvDefiniteDiagnosis;
    @Bind(R.id.tv_treatment)
    TextView tvTreatment;
    @Bind(R.id.tv_near_blood_pressure)
    TextView tvNearBloodPressure;
    @Bind(R.id.tv_other_disease)
    TextView tvOtherDisease;
    @Bind(R.id.tv_is_somke)
    TextView tvIsSomke;
    @Bind(R.id.tv_is_drink)
    TextView tvIsDrink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sglucose_record);
        ButterKnife.bind(this);
        loadGlucoseRecord();

    }

    /**
     * 加载糖尿病记录
     */
    private void loadGlucoseRecord() {
        tvCenter.setText(R.string.glucose_record);
        // Defaults to 0 when the intent has no id extra, which then sends user_id "0".
        int id = getIntent().getIntExtra("id",0);
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Request parameters are strings, so the int id is turned into text before it is added.
        params.put("user_id", id+"");
        HttpUtil.getByMap("http://api.clinic.example/expert/getUserHealth", params, new SGlucoseRecordCallback(this));
    }

    /**
     * The generated ViewBinder attaches this handler to iv_left through a debouncing listener.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
        }
    }
}
