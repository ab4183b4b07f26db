/*
 * Reads and writes single values in the application's preferences object, reached through
 * ServiceClientApplication.getInstance().preferences, so the application instance must be set
 * before any call. Each put opens a new editor and commits it synchronously. Getters fall back to
 * an empty string, 0, false or 0L unless the caller passes a default.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.SharedPreferences;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

public class SharedPrefsUtil {

    public static void putString(String key, String value){
        SharedPreferences.Editor et = ServiceClientApplication.getInstance().preferences.edit();
        et.putString(key, value);
        et.commit();
    }

    public static void putInteger(String key, Integer value){
        SharedPreferences.Editor et = ServiceClientApplication.getInstance().preferences.edit();
        // The Integer is unboxed for putInt, so a null value throws NullPointerException.
        et.putInt(key, value);
        et.commit();
    }

    public static void putLong(String key, long value){
        SharedPreferences.Editor et = ServiceClientApplication.getInstance().preferences.edit();
        et.putLong(key, value);
        et.commit();
    }

    public static void putInt(String key, int value){
        SharedPreferences.Editor et = ServiceClientApplication.getInstance().preferences.edit();
        et.putInt(key, value);
        et.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor et = ServiceClientApplication.getInstance().preferences.edit();
        et.putBoolean(key, value);
        et.commit();
    }
    public static String getString(String key, String value){
        return ServiceClientApplication.getInstance().preferences.getString(key, value);
    }
    public static String getStringOrEmpty(String key){
        return ServiceClientApplication.getInstance().preferences.getString(key,"");
    }
    public static Integer getInt(String key){
        // The primitive default 0 is boxed as an Integer, so an absent key reads as 0 and never as
        // null.
        return ServiceClientApplication.getInstance().preferences.getInt(key,0);
    }
    public static boolean getBoolean(String key){
        // A key stored with a different type makes these getters throw ClassCastException.
        return ServiceClientApplication.getInstance().preferences.getBoolean(key,false);
    }
    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        return ServiceClientApplication.getInstance().preferences.getBoolean(key, defValue);
    }
    public static long  getLong(String key){
        return ServiceClientApplication.getInstance().preferences.getLong(key,0l);
    }

    //清除所有内容
    public static boolean clearAll() {
             // Returns the result of commit, which is true when the emptied file was written.
             return ServiceClientApplication.getInstance().preferences.edit().clear().commit();
    }
    public static void remove2(String key){
        // Removes one key and commits. Unlike clearAll, it does not return the commit result.
        ServiceClientApplication.getInstance().preferences.edit().remove(key).commit();
    }
}
