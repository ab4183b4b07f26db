/*
 * Sets up the state the whole process shares when the app starts. onCreate records this object as
 * the static instance, recreates the main-thread handler and opens the private preferences and the
 * PrefsStore. It then configures the chat UI, push and share libraries. The chat settings provider
 * gets two notification switches read from stored preferences, keyed by the stored worker's phone.
 * getInstance and getAppContext depend on onCreate having run, since only onCreate sets instance.
 */
package com.telnolio.glycuresisserviceclient;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.ChatProfileProvider;
import com.telnolio.glycuresisserviceclient.util.ChatSettingsProvider;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.PrefsStore;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * The application: one instance a process, with the preferences and the main-thread handler
 * that the rest of the app shares.
 */
public class ServiceClientApplication extends Application {

    /**
     * Null until onCreate assigns it, so getAppContext called earlier would throw a
     * NullPointerException.
     */
    private static ServiceClientApplication instance;

    /** The main-thread handler; handler and getMainHandler() are the same one. */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler handler = mainHandler;

    /**
     * A private preferences file named after the package, opened in onCreate.
     */
    public SharedPreferences preferences;

    /** The longest text a post may have. */
    private int interval = 1000;

    public static ServiceClientApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library init below, so code reached from those calls that uses
        // getInstance gets this object.
        instance = this;
        // Both static fields get the same new main-looper handler, so code reading either name
        // holds one instance.
        mainHandler = handler = new Handler(Looper.getMainLooper());
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        PrefsStore.init(this);
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        EaseUI.getInstance().init(this, options);
        // The phone of the stored user keys the sound and vibrate switches
        String user = SharedPrefsUtil.getStringOrEmpty(AppConstants.USER_INFO_PREF);
        // With no stored user the phone is empty and the switch keys get no suffix; otherwise the
        // stored JSON is parsed as a Worker to take its phone.
        String phone = user.equals("") ? "" : JsonUtil.fromJson2(user, Worker.class).getPhone();
        // The two switch values are read once here and passed as plain booleans; each defaults to
        // true when unset, and later changes to the stored switches do not reach these arguments.
        EaseUI.getInstance().setSettingsProvider(new ChatSettingsProvider(
                SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_SOUND" + phone, true),
                SharedPrefsUtil.getBooleanOrDefault("SKEY_NOTIFY_VIBERATE" + phone, true)));
        EaseUI.getInstance().setUserProfileProvider(new ChatProfileProvider());
        JPushInterface.init(this);
        UMShareAPI.get(this);
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Falls back to "" when the package lookup throws.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
