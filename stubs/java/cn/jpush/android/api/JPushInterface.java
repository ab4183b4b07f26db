// Stand-in for JPush (cn.jpush.android.api): push is not rebuilt; init records the application
// and setAlias keeps the alias the app tags this device with.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static Context appContext;
    private static String alias;
    private static int aliasSequence;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Tags this device with an alias; sequence is the app's number for the request. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }
}
