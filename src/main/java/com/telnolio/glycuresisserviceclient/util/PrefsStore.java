/*
 * Stores and reads strings, ints and longs in one private SharedPreferences file named by
 * PREFS_NAME. init must be called with a Context before any other method, because every read and
 * write opens the file through that stored context. Writes use commit, which saves synchronously
 * before returning; its success flag is not passed back to the caller.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static final String PREFS_NAME = "com.example.keyboarddemohelp_key";
    private static Context context;

    public static void init(Context context) {
        PrefsStore.context = context;
    }

    public static String getString2(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        String str = settings.getString(key, "");
        return str;
    }

    public static int getInt2(String key, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        int val = settings.getInt(key, defValue);
        return val;
    }

    public static void putString(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor et = settings.edit();
        et.putString(key, value);
        et.commit();
    }

    //设置INT值
    public static void putInt(String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor et = settings.edit();
        et.putInt(key, value);
        et.commit();
    }

    //设置long值
    public static void putLong(String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor et = settings.edit();
        et.putLong(key, value);
        et.commit();
    }
    //获取long值
    public static long getLong2(String key, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        // Reading a key stored with another type, such as a value saved by putInt, throws
        // ClassCastException.
        long val = settings.getLong(key, defValue);
        return val;
    }
}
