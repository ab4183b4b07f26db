/*
 * Gives the app the device location, either as a stream of updates or as a one-off last known
 * position. Updates go from the platform LocationManager into one shared CallbackLocationListener,
 * which passes each location to the single static callback. Starting again with a new callback
 * replaces the old one, and stopLocationUpdates unregisters the shared listener. Each request
 * first checks the location permissions and does nothing, or returns null, when they are missing.
 * The last-known getters read cached locations only and never wait for a new one.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

/**
 * 地理位置工具类
 */
public class LocationUtil {
    /**
     * 监听回调
     */
	private static LocationCallback callback;
	
	/**
	 * 设置更新时间间隔为5秒
	 */
	private static final long UPDATE_INTERVAL_MS = 5 * 1000;
	
	/**
	 * 设置距离间隔为0米
	 */
	private static final float MIN_UPDATE_DISTANCE = 0;

    /**
     * 定位监听
     */
    private static LocationListener listener = new CallbackLocationListener();

    /**
     * 开始位置更新回调
     */
    public static void startLocationUpdates(Context context,
                                            String provider,
                                            LocationCallback callback) {
        // Uses the default 5000 ms interval and a 0 m distance threshold, so updates are limited
        // by time alone.
        startLocationUpdatesWithConfig(context, provider,
                UPDATE_INTERVAL_MS, MIN_UPDATE_DISTANCE, callback);
    }

    /**
     * 开始位置更新回调
     */
    public static void startLocationUpdatesWithConfig(Context context,
                                                      String provider,
                                                      long updateIntervalMs,
                                                      float updateDistanceMeters,
                                                      LocationCallback callback) {
        // A null callback keeps the one already registered, so updates keep going to the earlier
        // receiver.
        if (callback != null) {
            LocationUtil.callback = callback;
        }

        // The same listener instance serves every registration, and it is the one
        // stopLocationUpdates removes.
        if (listener == null) {
            listener = new CallbackLocationListener();
        }

        LocationManager manager = getLocationManager(context);
        // Either fine or coarse permission is enough. If neither is granted, no request is made
        // and no error is raised.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            manager.requestLocationUpdates(provider,
                    updateIntervalMs, updateDistanceMeters, listener);
        }
    }

    /**
     * 停止位置更新
     */
    public static void stopLocationUpdates(Context context) {
        if (listener != null) {
            LocationManager manager = getLocationManager(context);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                // Removes the shared listener from every provider it was registered with. The
                // stored callback is kept, so it receives locations again after another start.
                manager.removeUpdates(listener);
            }
        }
    }

	/**
	 * 获取当前GPS的位置
	 */
	public static Location getGpsLocation(@NonNull Context context) {
        LocationManager manager = getLocationManager(context);
        // GPS needs the fine permission and an enabled GPS provider. The location returned may be
        // old, or null if the provider has never produced one.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else {
            return null;
        }
    }
	
	/**
	 * 获取当前网络的位置
	 */
	public static Location getNetworkLocation(Context context) {
		LocationManager manager = getLocationManager(context);
        // Needs the coarse permission and an enabled network provider; otherwise the result is
        // null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else {
            return null;
        }
	}

    /**
     * 获取最优的位置信息
     */
    public static Location getBestLocation(Context context,
                                           Criteria criteria) {
        LocationManager manager = getLocationManager(context);
        // A blank Criteria sets no requirements, so getBestProvider chooses among all providers.
        if (criteria == null) {
            criteria = new Criteria();
        }
        // Passing true limits the choice to enabled providers. A null or empty answer means none
        // is enabled.
        String provider = manager.getBestProvider(criteria, true);
        
        // 如果没有GPS或者其他定位功能获取到地理位置，则调用网络定位接口增加定位的容错机制
        if (TextUtils.isEmpty(provider)) {
            // This fallback itself returns null unless the coarse permission is granted and the
            // network provider is enabled.
            return getNetworkLocation(context);
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            // Returns the cached location of the chosen provider, which may be null if it has none
            // yet.
            return manager.getLastKnownLocation(provider);
        } else {
            return null;
        }
    }

    private static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Receives the forwarded locations. Only one is held at a time, in the static callback field.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }

    private static class CallbackLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Reads the static field when each location arrives, so a callback set by a later
            // start receives locations from then on. With no callback set, locations are dropped.
            if (callback != null) {
                callback.onLocation(location);
            }
        }

        /**
         * Provider status changes and enable or disable events are ignored.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
