/*
 * Checks runtime permissions and the location service state through Android APIs, and opens the
 * system location settings screen. Permission checks use the application context, so no Activity
 * is needed for them.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

public class PermissionUtils {
    /**
     * requestCode
     */
    public static final int LOCATION_REQUEST_CODE = 1;

    /**
     * 危险权限列表
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    /**
     * 判断某项权限是否是被拒绝的
     *
     * @param permission
     * @return
     */
    public static boolean isPermissionDenied(String permission) {
        // Below API 23 (Android 6.0), permissions are granted at install time, so this returns
        // false without checking. From 23 on, it is true only for PERMISSION_DENIED.
        boolean denied = false;
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(ServiceClientApplication.getAppContext(), permission);
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                denied = true;
            }
        }
        return denied;
    }

    /**
     * 手机是否开启位置服务，如果没有开启那么所有app将不能使用定位功能
     */
    public static boolean isGpsEnabled(Context context) {
        boolean isOpen = false;
        // Looks only at the GPS provider, so with only network-based location switched on this
        // returns false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * 去开启位置服务界面
     *
     * @param requestCode
     * @param activity
     */
    public static void openLocationSettings(int requestCode, Activity activity) {
        // The result returns to the activity's onActivityResult with requestCode, e.g.
        // LOCATION_REQUEST_CODE, where the caller can check isGpsEnabled again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }
}
