/*
 * Settings screen. onCreate binds views through ButterKnife; initSettings then restores the sound
 * and vibrate switches from preferences keyed by phone and attaches their change listeners.
 * onStart refreshes the cache-size label each time the screen becomes visible. onViewClicked
 * dispatches taps by view id: it closes the screen, opens a clear-cache dialog, starts the
 * password or information screens, or asks for logout confirmation. logout is static and accepts
 * any Context; it clears the user and restarts at LoginActivity in a fresh task.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CacheUtil;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

public class SettingHardwareActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.frame_left)
    FrameLayout frameLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.frame_right)
    FrameLayout frameRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.sw_sound)
    SwitchCompat swSound;
    @Bind(R.id.sw_vibrate)
    SwitchCompat swVibrate;
    @Bind(R.id.btn_logout)
    TextView btnLogout;
    @Bind(R.id.activity_setting_hardware)
    LinearLayout activitySettingHardware;
    @Bind(R.id.relative_update_psw)
    RelativeLayout mRelativeUpdatePsw;
    @Bind(R.id.relative_online_information)
    RelativeLayout mRelativeOnlineInformation;
    @Bind(R.id.tv_crash)
    TextView mTvCrash;
    @Bind(R.id.relative_clear_data)
    RelativeLayout mRelativeClearData;

    /**
     * Holds the cache-size text read in onStart. It is reset to empty first, so a failed read
     * leaves an empty string here rather than an old value.
     */
    private String cacheSize;
    /**
     * Kept in a field, unlike the logout dialog, because the clear-cache listeners receive only
     * this activity and not the dialog.
     */
    TwoButtonDialog clearCacheDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_hardware);

        // Binding must come after setContentView, and initSettings reads the bound switches, so it
        // runs last.
        ButterKnife.bind(this);
        initSettings();
    }

    @Override
    protected void onStart() {
        super.onStart();
        cacheSize = "";
        // A read failure is printed and swallowed so the screen still opens; the label then keeps
        // whatever text it already had.
        try {
            cacheSize = CacheUtil.getCacheSize(this);
            mTvCrash.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSettings() {
        tvCenter.setText(R.string.setting);
        // Each key has the worker's phone appended, so every account keeps its own switch values;
        // both switches default to on when no value is stored.
        swSound.setChecked(
                SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_SOUND" + Worker.getInstance().getPhone(), true)
        );
        swVibrate.setChecked(
                SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_VIBERATE" + Worker.getInstance().getPhone(), true)
        );

        // The listeners are attached after setChecked, so restoring the saved state does not
        // trigger them.
        swSound.setOnCheckedChangeListener(new SettingHardwareSoundListener(this));
        swVibrate.setOnCheckedChangeListener(new SettingHardwareVibrateListener(this));
    }

    /**
     * These ids match the five views that SettingHardwareActivity$$ViewBinder gives click
     * listeners; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_left, R.id.relative_clear_data, R.id.relative_update_psw, R.id.relative_online_information, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.relative_clear_data:
                clearCache();
                break;
            case R.id.relative_update_psw:
                startActivity(new Intent(this, ModifyActivity.class));
                break;
            case R.id.relative_online_information:
                startActivity(new Intent(this, InformationSettingActivity.class));
                break;
            case R.id.btn_logout:
                // The logout dialog lives only in this local variable; its confirm and cancel
                // listeners receive both this activity and the dialog.
                TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.setTitleText(getString(R.string.tip_title));
                dialog.setMessageText("确定退出登录吗?");
                dialog.setYesButton(getString(R.string.sure), new LogoutConfirmListener2(this, dialog));
                dialog.setNoButton(getString(R.string.cancel), new LogoutCancelListener(this, dialog));
                dialog.show();
                break;
        }
    }

    private void clearCache() {
        clearCacheDialog = new TwoButtonDialog(this);
        clearCacheDialog.setTitleText(getString(R.string.clear_cache));
        try {
            // If the size cannot be read, the message is left unset and the dialog is still shown.
            clearCacheDialog.setMessageText(CacheUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearCacheDialog.setYesButton(getString(R.string.sure), new ClearCacheConfirmListener(this));
        clearCacheDialog.setNoButton(getString(R.string.cancel), new ClearCacheCancelListener(this));

        clearCacheDialog.show();
    }

    public static void logout(Context context) {
        Worker.getInstance().clearUser();
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return to the cleared user's screens; NEW_TASK also lets a non-activity Context
        // start the activity.
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
