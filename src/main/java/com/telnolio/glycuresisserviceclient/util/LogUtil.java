/*
 * Thin wrappers over android.util.Log that fix the tag: general messages use "Demo_test" and HTTP
 * messages use "Demo_http".
 */
package com.telnolio.glycuresisserviceclient.util;

import android.util.Log;

public class LogUtil {
    private static int MAX_LOG_LENGTH = 2000;
    public static void verbose(String message) {
        Log.v("Demo_test", message);
    }

    public static void debug(String message) {
        Log.d("Demo_test", message);
    }

    public static void info(String message) {
        Log.i("Demo_test", message);
    }

    public static void error(String message) {
        Log.e("Demo_test", message);
    }

    public static void infoMessage(String message){
        Log.i("Demo_test",message);
    }

    public static void httpError(String message) {
        Log.e("Demo_http", message);
    }

    public static void httpDebug(String message) {
        Log.d("Demo_http", message);
    }

    public static void logLong(String msg) {
        // Splits the message into 2000-character chunks and logs them at info level with the tags
        // Demo_http0, Demo_http1 and so on. A 4500-character message gives the chunks 0-2000,
        // 2000-4000 and 4000-4500. At most 100 chunks are written, and an empty message logs one
        // empty chunk.
        int strLength = msg.length();

        int start = 0;
        int end = MAX_LOG_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.i("Demo_http" + i, msg.substring(start, end));
                start = end;
                end = end + MAX_LOG_LENGTH;
            } else {
                Log.i("Demo_http" + i, msg.substring(start, strLength));
                break;
            }
        }
    }

}
