/*
 * Shows a patient's basic profile. onCreate inflates the layout, binds the views and starts
 * loadInfo, which requests the user record by the patient id passed in the intent and hands a
 * callback this activity. showInfo turns the raw string fields into display text, writing "--"
 * wherever a value is null, empty or "0", and derives BMI from height and weight. showInfo needs
 * the views bound and the string fields set before it runs.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HealthCalculator;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BaseInfomationActivity extends BaseActivity {
    /**
     * Raw values as strings; only showInfo reads them, and nothing in this class assigns them.
     */
    String sex;
    String birthday;
    String height;
    String weight;
    String labourIntensity;
    String name;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_body_height)
    TextView tvBodyHeight;
    @Bind(R.id.tv_body_weight)
    TextView tvBodyWeight;
    @Bind(R.id.tv_bmi)
    TextView tvBmi;
    @Bind(R.id.tv_labour_intensity)
    TextView tvLabourIntensity;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static final String PATIENT_ID_EXTRA = "PATIENT_ID";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_infomation);
        // Must run before tvCenter is used, or the field is still null.
        ButterKnife.bind(this);
        tvCenter.setText(R.string.basic_information);
        loadInfo();
    }

    private void loadInfo() {
        showLoading();
        Intent intent = getIntent();
        // A missing extra gives 0, which is sent as user_id "0".
        int userId = intent.getIntExtra(PATIENT_ID_EXTRA, 0);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + userId);
        HttpUtil.getByMap("https://api.diabetes-care.example/expert/getUserInfo", map, new BaseInfoDataCallback(this));
    }

    final void showInfo() {
        // birthday is a Unix timestamp in seconds
        long l = (birthday == null || birthday.isEmpty() || birthday.equals("0")) ? 0 : Long.parseLong(birthday);
        Date date = new Date(l * 1000);
        String t = dateFormat.format(date);
        if (name != null) {
            tvName.setText(name);

        }

        if (birthday != null) {
            if (birthday.equals("0") || birthday.isEmpty()) {
                tvBirthday.setText("--");
            } else {
                if (birthday != null) {
                    tvBirthday.setText(t);
                }
            }
        } else {
            tvBirthday.setText("--");
        }
        // Only the codes "1" and "2" get a label; null or any other value shows "--".
        if ("1".equals(sex)) {
            tvSex.setText("男");

        } else if ("2".equals(sex)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("--");
        }
        if (labourIntensity != null) {
            if (labourIntensity.equals("")) {
                tvLabourIntensity.setText("--");
            } else {
                tvLabourIntensity.setText(labourIntensity);
            }
        } else {
            tvLabourIntensity.setText("--");
        }
        if (height != null) {
            if (height.equals("0")) {
                tvBodyHeight.setText("--");
            } else {
                tvBodyHeight.setText(height + "cm");

            }
        } else {
            tvBodyHeight.setText("--");
        }
        if (weight != null) {
            if (weight.equals("0")) {
                tvBodyWeight.setText("--");
            } else {
                tvBodyWeight.setText(weight + "kg");
            }
        } else {
            tvBodyWeight.setText("--");
        }

        // Height is in centimetres and is divided by 100 to get metres, so weight "70" and height
        // "175" call calculateBmi(70, 1.75); the result is rounded before display.
        if (height != null && weight != null) {
            if (!height.equals("0") && !weight.equals("0") && !height.isEmpty() && !weight.isEmpty()) {
                float bmi = HealthCalculator.calculateBmi(Float.parseFloat(weight), Float.parseFloat(height) / 100);
                bmi = HealthCalculator.roundOneDecimal(bmi);
                tvBmi.setText(bmi + "");
            } else {
                tvBmi.setText("--");
            }
        } else {
            tvBmi.setText("--");
        }


    }

    /**
     * The back icon closes the screen without saving anything.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }


}
