/*
 * Builds authenticated OkHttp requests on one shared client and enqueues them with the caller's
 * callback. It covers a GET with a URL-encoded query, a form POST from String or StringBuilder
 * values, and a file download. Each request built here goes through addAuthHeaders, which signs
 * the app id with a seconds timestamp and adds user headers when Worker holds them. It also offers
 * a network availability check and a page-size check.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telnolio.glycuresisserviceclient.bean.Worker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 本类中的提交参数默认使用STRING类型
 */
public class HttpUtil {
    /**
     * Shared by all calls here, with 15 s connect and 20 s read and write timeouts and
     * ApiBaseInterceptor applied to each call.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new ApiBaseInterceptor())
            .build();

    public static void getByMap(String url, Map<String, String> map,
                                HttpCallback callback) {
        // The query starts with ?, so url is expected to carry no query of its own.
        String paramBody = buildQueryString(map);
        Request.Builder builder = new Request.Builder();
        // A GET takes no body, hence the null.
        Request request = addAuthHeaders(builder.url(url + paramBody))
                .method("GET", null).build();
        client.newCall(request).enqueue(callback);
        LogUtil.httpDebug("postByMap: " + url + paramBody);
        LogUtil.httpDebug("postByMap.paramBody: " + request.toString());
    }

    public static void postByMap(String url, Map<String, String> map,
                                 HttpCallback callback) {
        LogUtil.httpDebug("postByMap: " + url);
        RequestBody paramBody = buildFormBody(map);
        Request request = addAuthHeaders(new Request.Builder().
                url(url).post(paramBody)).build();
        client.newCall(request).enqueue(callback);
    }

    public static void postByJson(String url, JSONObject json, HttpCallback callback) {
    }

    public static void postPicByMap(String url, Map<String, StringBuilder> map,
                                    HttpCallback callback) {
        LogUtil.httpDebug("postByMap: " + url);
        // Same as postByMap except the values are StringBuilders, converted with toString.
        RequestBody paramBody = buildPicFormBody(map);
        Request request = addAuthHeaders(new Request.Builder().
                url(url).post(paramBody)).build();
        client.newCall(request).enqueue(callback);

    }

    /**
     * 下载文件
     *
     * @param url
     * @param absFile
     * @param <T>
     */
    public static <T> void downloadFile(String url, String absFile, DownloadCallback2
            hc) {
        LogUtil.httpDebug("downloadFile: " + url + " ----to--> " + absFile);
        // Auth headers are added here too; writing to disk happens in DownloadCallback on OkHttp's
        // thread.
        Request request = addAuthHeaders(new Request.Builder().url(url)).build();
        // Only the path is set here; the file is opened once a successful response arrives.
        File targetFile = new File(absFile);
        client.newCall(request).enqueue(new DownloadCallback(hc,targetFile));
    }

    /**
     * Example: {a=1, b=x y} builds &a=1&b=x%20y, and substring(1) drops the leading &, giving
     * ?a=1&b=x%20y. A null or empty map gives an empty string, leaving the url unchanged. Pair
     * order follows the map's iteration order.
     */
    private static String buildQueryString(Map<String, String> map) {
        String result = "";
        if (map != null && !map.isEmpty()) {
            String str = "";
            for (Map.Entry<String, String> entry : map.entrySet()) {
                str += "&" + encodeParam(entry.getKey()) + "=" + encodeParam(entry.getValue());
            }
            result = "?" + str.substring(1, str.length());
        }
        return result;
    }

    /**
     * String.valueOf turns a null key or value into the text null before encoding.
     */
    private static String encodeParam(String s) {
        try {
            // A space becomes %20, not "+", which a query may read as a literal plus.
            return URLEncoder.encode(String.valueOf(s), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only satisfies the checked
            // exception.
            throw new RuntimeException(e);
        }
    }

    private static RequestBody buildFormBody(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(),entry.getValue());
            }
            // Logs the whole map, every value included, as JSON.
            LogUtil.httpDebug("getAppendStrParam4Post: " + (JsonUtil.toJson2(map)));
        }
        return builder.build();
    }

    private static RequestBody buildPicFormBody(Map<String, StringBuilder> map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, StringBuilder> entry : map.entrySet()) {
                String value = "";
                // A null StringBuilder value throws NullPointerException here.
                value = entry.getValue().toString();
                builder.add(entry.getKey(),value);
            }
            LogUtil.httpDebug("getAppendPicStrParam4Post: " + (JsonUtil.toJson2(map)));
        }
        return builder.build();
    }

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Seconds since the epoch as text, truncated: 12345678 ms becomes 12345.
     */
    public static String timestamp() {
        return Calendar.getInstance().getTimeInMillis() / 1000 + "";
    }

    /**
     * Reads its own timestamp, so its result matches the AppToken header only when both fall in
     * the same second.
     */
    public static String appToken() {
        return SignUtil.sign(APP_ID + timestamp() + APP_SECRET);
    }

    private static Request.Builder addAuthHeaders(Request.Builder builder) {
        builder.addHeader("AppId", APP_ID);
        // Read once so the signed value and the TimeStamp header are identical; two separate reads
        // could straddle a second boundary.
        String ts = timestamp();
        builder.addHeader("AppToken", SignUtil.sign(APP_ID + ts + APP_SECRET));
        builder.addHeader("TimeStamp", ts);
        // User headers are added only when the user key is non-null and the user token is not
        // empty.
        if (!(Worker.getInstance().getUser_key() == null ||
                Worker.getInstance().getUser_token().equals(""))) {
            builder.addHeader("UserKey", Worker.getInstance().getUser_key());
            builder.addHeader("UserToken", Worker.getInstance().getUser_token());
        }
        return builder;
    }

    /**
     * 判断网络连接是否有效
     * @param context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context){
        // A null context reports no network.
        if (context != null) {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            if (networkInfo != null) {
                // The active network's isAvailable result decides; no active network gives false.
                return networkInfo.isAvailable();
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 用于翻页时判断本页是否有记录
     * @param pageNum
     * @param curPosition
     * @param list
     * @return
     */
    public static boolean isPageValid(int pageNum, int curPosition, List list) {
        // Example: pageNum 2 and curPosition 10 with 15 items gives 20 <= 15, false, while pageNum
        // 1 gives 10 <= 15, true. A null list throws.
        return pageNum * curPosition <= list.size();
    }
}
