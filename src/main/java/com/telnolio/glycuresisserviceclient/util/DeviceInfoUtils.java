/*
 * Reads device, SIM, network and app facts, each picked by an integer selector n from 0 to 29, and
 * hands them back as text. getDeviceInfo runs one branch of a switch, turns its value into a
 * String and finally strips every space, so callers get compact tokens. Telephony reads can throw
 * SecurityException when the phone-state permission is missing, and only branch 24 catches it. Two
 * further helpers report whether a network connection is available and whether it is supported.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoUtils {
    /**
     * n=0:获取情况
     * n=1:获取cellLocation
     * n=2:获取 IMEI
     * n=3:获取版本
     * n=4:获取本机电话号码
     * n=5:NetWork
     * n=6:获取NetworkCountryIso
     * n=7:获取NetworkOperator
     * n=8:获取NetworkOperatorName
     * n=9:获取NetworkType
     * n=10:获取Phone类型
     * n=11:获取SIM所属的国别
     * n=12:获取SIM的商家代号
     * n=13:获取SIM商家名称
     * n=14:获取 SIM卡的串号
     * n=15:获取SIM卡的状态
     * n=16:获取SIM卡用户ID
     * n=17:获取VoiceMail标志
     * n=18:获取语音信箱的电话号码
     * n=19:获取SIM卡是否装有SIM
     * n=20:网络是否为漫游
     * n=21:获取当前的版本名号
     * n=22:获取当前的版本号
     * n=23:输出版本信息
     * n=24:获取手机信息
     * n=25:获取sim卡的电话号码
     * n=26:检测手机网络类型
     * n=27:获取手机端IP地址
     * n=28:获取手机默认语言
     * n=29:获取手机生产厂商
     *
     * @return
     */

    public static String getDeviceInfo(Context context, int n) {
        // Fetched for every n, although branches 21–23 and 26–29 read other sources.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String res = "";
        switch (n) {
            case 0:
                // Appending "" turns numbers and booleans into text. It also turns a null result
                // into the four-letter text "null" rather than an empty string; branch 25 treats
                // null differently.
                res = tm.getCallState() + "";
                break;
            case 1:
                res = tm.getCellLocation() + "";
                break;
            case 2:
                res = tm.getDeviceId() + "";
                break;
            case 3:
                res = tm.getDeviceSoftwareVersion() + "";
                break;
            case 4:
                res = tm.getLine1Number() + "";
                break;
            case 5:
                res = tm.getNeighboringCellInfo() + "";
                break;
            case 6:
                res = tm.getNetworkCountryIso() + "";
                break;
            case 7:
                res = tm.getNetworkOperator() + "";
                break;
            case 8:
                res = tm.getNetworkOperatorName() + "";
                break;
            case 9:
                res = tm.getNetworkType() + "";
                break;
            case 10:
                res = tm.getPhoneType() + "";
                break;
            case 11:
                res = tm.getSimCountryIso() + "";
                break;
            case 12:
                res = tm.getSimOperator() + "";
                break;
            case 13:
                res = tm.getSimOperatorName() + "";
                break;
            case 14:
                res = tm.getSimSerialNumber() + "";
                break;
            case 15:
                res = tm.getSimState() + "";
                break;
            case 16:

                // Returns a carrier name chosen by the subscriber ID's leading digits, not the ID
                // itself. 46000 and 46002 share one name, while 46001 and 46003 each map to their
                // own. Any other prefix, including the text "null", leaves res empty.
                String imsi = tm.getSubscriberId() + "";
                if (imsi == null)
                    return "";
                else if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                    res = "中国移动";//中国移动
                } else if (imsi.startsWith("46001")) {
                    res = "中国联通";//中国联通
                } else if (imsi.startsWith("46003")) {
                    res = "中国电信";//中国电信
                }
                break;
            case 17:
                res = tm.getVoiceMailAlphaTag() + "";
                break;
            case 18:
                res = tm.getVoiceMailNumber() + "";
                break;
            case 19:
                res = tm.hasIccCard() + "";
                break;
            case 20:
                res = tm.isNetworkRoaming() + "";
                break;
            case 21: {
                try {
                    // versionName of this app's own package; if the package lookup fails, the
                    // branch returns an empty string.
                    res = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    res = "";
                }
                break;
            }
            case 22: {
                try {
                    // versionCode of this app as decimal text, or an empty string if the package
                    // lookup fails.
                    res = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode + "";
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    res = "";
                }
                break;
            }
            case 23: {
                int version = Build.VERSION.SDK_INT;
                String versionRelease = Build.VERSION.RELEASE;
                // Returns the release string, such as "8.1.0", not the numeric API level.
                res = versionRelease;
                break;
            }
            case 24:
                // A SecurityException from these telephony reads is caught, so the branch still
                // returns the model when phone permission is missing.
                try {
                    String IMEI = tm.getDeviceId();//当前手机IMEI
                    String IMSI = tm.getSubscriberId();//插在手机上的sim卡的IMSI
                    String number = tm.getLine1Number();//本机手机号
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                String model = Build.MODEL;
                String brand = Build.BRAND;
                // Returns Build.MODEL; after the final space removal, a model "AB 12" comes back
                // as "AB12".
                res = model + "";
                break;
            case 25: {
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Unlike branch 4, a null number becomes the empty string here.
                res = tManager.getLine1Number();
                if (res == null) {
                    res = "";
                }
                break;
            }
            case 26:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // No active network yields the text "null" and Wi-Fi yields "wifi". A mobile link
                // is graded by subtype into 2g, 3g or 4g. Any unlisted subtype (e.g. HSPA), or any
                // other link type such as Ethernet, yields the empty string.
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null) {
                    res = "null";
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    res = "wifi";
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                        res = "2g";
                    } else if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                            activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                        res = "3g";
                    } else if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                        res = "4g";
                    } else {
                        res = "";
                    }
                } else {
                    res = "";
                }
                break;
            case 27:
                try {
                    // Walks every interface and address and overwrites res each time, so the last
                    // non-loopback IPv4 address seen wins. IPv6 addresses are skipped, and if none
                    // qualify before enumeration ends or throws, the result stays empty.
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        NetworkInterface nif = en.nextElement();
                        Enumeration<InetAddress> inet = nif.getInetAddresses();
                        while (inet.hasMoreElements()) {
                            InetAddress ip = inet.nextElement();
                            if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                                res = ip.getHostAddress().toString();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 28:
                Locale l = Locale.getDefault();
                // ISO language code of the default locale, e.g. "zh", without region.
                res = l.getLanguage();
                break;
            case 29:
                String manufacturer = Build.BRAND;
                String Model = Build.MANUFACTURER;
                res = Build.MANUFACTURER;
                break;
            default:
                // Any selector outside 0–29, negative included, returns the empty string.
                res = "";
        }
        // Removes only the space character, not tabs or other whitespace; an operator name "ABC
        // Mobile" becomes "ABCMobile".
        return res.replace(" ", "");
    }

    /**
     * 当前是否有可用网络连接
     *
     * @param mContext 上下文
     * @return
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context mContext) {
        // A null context or no active network counts as unavailable; otherwise
        // NetworkInfo.isAvailable decides.
        if (mContext != null) {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();// 获取活动网路连接信息
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 当前连接的网络是否支持，始终返回true
     *
     * @param mContext
     * @return
     */
    public static boolean isNetworkSupported(Context mContext) {
        // Ignores its argument and returns true for any context, null included.
        return true;
    }

}
