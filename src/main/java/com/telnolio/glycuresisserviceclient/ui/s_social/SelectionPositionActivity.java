/*
 * Lets the user return either no location or the currently detected place name to the screen that
 * started it. initViews pre-checks one of two checkboxes from the incoming position extra. onStart
 * checks location permission each time the screen becomes visible and, when it is granted, turns
 * the best known location into a province and city with Geocoder and shows them in tvPosition.
 * Tapping a row whose box is already checked finishes with a result, while tapping an unchecked
 * row only checks it. selectNoPosition and selectPosition are package-visible, so the checkbox
 * listener classes in this package can call them.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.LocationUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.List;
import java.util.Locale;

public class SelectionPositionActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.layout_no_gps)
    LinearLayout layoutNoGps;
    @Bind(R.id.layout_has_gps)
    LinearLayout layoutHasGps;
    @Bind(R.id.cb_no_position)
    CheckBox cbNoPosition;
    @Bind(R.id.cb_position)
    CheckBox cbPosition;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.layout_position)
    LinearLayout layoutPosition;
    @Bind(R.id.layout_no_position)
    LinearLayout layoutNoPosition;
    /**
     * These hold the geocoded names with one trailing suffix character removed, and they stay null
     * until a lookup succeeds.
     */
    private String city;
    private String province;
    /**
     * The position extra from the caller, or null when none was passed.
     */
    private String initialPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_position);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化页面元素
     */
    private void initViews() {
        initialPosition = getIntent().getStringExtra("position");
        tvCenter.setText(getString(R.string.select_address));
        ivLeft.setOnClickListener(this);
        layoutPosition.setOnClickListener(this);
        layoutNoPosition.setOnClickListener(this);
        // Only a caller that passes exactly the select_address text gets the no-position box; null
        // or any other value checks cbPosition.
        if (getString(R.string.select_address).equals(initialPosition)) {
            cbNoPosition.setChecked(true);
        } else {
            cbPosition.setChecked(true);
        }
        // The listeners are attached after the initial setChecked so that the pre-check does not
        // trigger them.
        cbNoPosition.setOnCheckedChangeListener(new PositionGpsCheckListener(this));
        cbPosition.setOnCheckedChangeListener(new PositionManualCheckListener(this));
    }

    /**
     * 不选择位置
     */
    final void selectNoPosition() {
        // The other box is unchecked first so that only one stays checked before the screen
        // closes.
        cbPosition.setChecked(false);
        // Result code 9 goes back with no data intent, so the caller can tell it apart from
        // RESULT_POSITION only by the code.
        setResult(9);
        finish();

    }

    /**
     * 选择位置
     */
    final void selectPosition() {
        cbNoPosition.setChecked(false);
        // This reuses the launching intent, so its other extras go back too and its position extra
        // is overwritten with the displayed text.
        Intent intent = getIntent();
        intent.putExtra("position", tvPosition.getText().toString());
        setResult(AddDynamicActivity.RESULT_POSITION, intent);
        finish();

    }


    @Override
    protected void onStart() {
        // Runs on every return to the screen, so permission changes made while the screen was away
        // are picked up.
        super.onStart();
        //检查定位权限，再获取位置
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // Both coarse and fine permission must be granted. If either one is missing, the no-GPS
        // layout replaces the located one and no location is read.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locateAddress();
        } else {
            layoutNoGps.setVisibility(View.VISIBLE);
            layoutHasGps.setVisibility(View.GONE);
        }
    }

    /**
     * 获取位置
     */
    private void locateAddress() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location location = LocationUtil.getBestLocation(this, criteria);
        // With no location available, only a toast is shown and both GPS layouts keep their
        // current visibility.
        if (location == null) {
            ToastUtil.showToastText("定位失败");
        } else {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one address. Any exception from the geocoder is caught below
                // and hides the position row.
                List<Address> addressed = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressed.isEmpty()) {
                    Log.i("location", "addressed is Empty");
                } else {
                    // The empty case is already handled above, so this branch is reached only when
                    // an address came back, and only then is the located layout shown.
                    if (addressed.size() > 0) {
                        layoutHasGps.setVisibility(View.VISIBLE);
                        layoutNoGps.setVisibility(View.GONE);
                        String province_tmp = addressed.get(0).getAdminArea();
                        province = province_tmp;
                        // An admin area ending in 省 loses that one character, e.g. 四川省 becomes 四川.
                        // A null admin area throws inside the try and lands in the catch.
                        if (province_tmp.endsWith("省")) {
                            province = province_tmp.substring(0, province_tmp.length() - 1);
                        }
                        String city_tmp = addressed.get(0).getLocality();
                        city = city_tmp;
                        // The locality is trimmed the same way with 市, e.g. 成都市 becomes 成都, and a
                        // null value also goes to the catch.
                        if (city_tmp.endsWith("市")) {
                            city = city_tmp.substring(0, city_tmp.length() - 1);
                        }
                        // Shown as the province, a space and the city, e.g. 四川 成都.
                        tvPosition.setText(province + " " + city);
                    }
                }
            } catch (Exception e) {
                Log.e("location", "locate address failed", e);
                ToastUtil.showToastText("定位失败");
                layoutHasGps.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
                // The first tap on an unchecked row only checks it; a tap while it is already
                // checked returns the choice and closes the screen.
                case R.id.layout_position:
                    if (cbPosition.isChecked()) {
                        selectPosition();
                    } else {
                        cbPosition.setChecked(true);
                    }
                    break;
                case R.id.iv_left:
                    // Closes without setResult, so the caller receives the default canceled
                    // result.
                    finish();
                    break;
                case R.id.layout_no_position:
                    if (cbNoPosition.isChecked()) {
                        selectNoPosition();
                    } else {
                        cbNoPosition.setChecked(true);
                    }
                    break;
                default:
                    break;
        }

    }
}
