/*
 * Reads one piece of device, telephony, app-version, network or locale information chosen by an
 * integer code, and returns it as a string with every space removed. getDeviceInfo is a single
 * switch over codes 0 to 29. Most telephony codes append the TelephonyManager result to an empty
 * string, so numbers and booleans become text and a null result becomes the text "null".
 * isNetworkAvailable checks the active connection, and isFeatureEnabled returns a constant.
 * Nothing is cached, so each call queries the system services again.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.telnolio.glycuresisserviceclient.constant.AppConstants;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoUtil {

    /**
     * Codes outside 0 to 29 are logged and give an empty string. Codes 21, 23, 25, 26, 28 and 29
     * assign the result outright instead of appending to it, and code 27 assigns it once for each
     * matching address.
     */
    public static String getDeviceInfo(Context context,int param){
        String str =  "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        switch(param){
            case 0:
                // Appending with += turns ints and booleans into text, so a call state of 0 gives
                // "0". An object result is turned into text through its toString, and a null
                // reference becomes "null".
                str += tm.getCallState();
                break;
            case 1:
                str += tm.getCellLocation();
                break;
            case 2:
                str += tm.getDeviceId();
                break;
            case 3:
                str += tm.getDeviceSoftwareVersion();
                break;
            case 4:
                str += tm.getLine1Number();
                break;
            case 5:
                str += tm.getNeighboringCellInfo();
                break;
            case 6:
                str += tm.getNetworkCountryIso();
                break;
            case 7:
                str += tm.getNetworkOperator();
                break;
            case 8:
                str += tm.getNetworkOperatorName();
                break;
            case 9:
                str += tm.getNetworkType();
                break;
            case 10:
                str += tm.getPhoneType();
                break;
            case 11:
                str +=tm.getSimCountryIso();
                break;
            case 12:
                str += tm.getSimOperator();
                break;
            case 13:
                str += tm.getSimOperatorName();
                break;
            case 14:
                str += tm.getSimSerialNumber();
                break;
            case 15:
                str += tm.getSimState();
                break;
            case 16:
                str += tm.getSubscriberId();
                break;
            case 17:
                str += tm.getVoiceMailAlphaTag();
                break;
            case 18:
                str += tm.getVoiceMailNumber();
                break;
            case 19:
                str += tm.hasIccCard();
                break;
            case 20:
                str += tm.isNetworkRoaming();
                break;
            case 21:
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    // The version name replaces the result. If the package lookup fails, the
                    // result is an empty string.
                    str = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    str = "";
                }
                break;
            case 22:
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    // Appending the int version code turns it into text, so 12 becomes "12".
                    str += packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    str = "";
                }
                break;
            case 23:
                int abc = android.os.Build.VERSION.SDK_INT;
                String current  = android.os.Build.VERSION.RELEASE;
                // The result is the OS release string, such as "8.1.0". The SDK level read just
                // above is not part of it.
                str = current;
                break;
            case 24:
                try {
                    // Without the phone-state permission these reads can throw SecurityException.
                    // Catching it lets the model lookup below still run.
                    String imei = tm.getDeviceId();
                    String imei2  = tm.getSubscriberId();
                    String phone_number  = tm.getLine1Number();
                } catch (SecurityException e) {
                    // The model below does not depend on these values.
                }
                String phone_mode  = android.os.Build.MODEL;
                String phone_brand  = android.os.Build.BRAND;
                // The result is the device model with its spaces removed by the final replace, so
                // "Model X 1" becomes "ModelX1".
                str += phone_mode;

                break;

            case 25:
                TelephonyManager phoneMgr= (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);

                // This is a new lookup of the same telephony service. A null line number is
                // changed to an empty string, so the final replace is never called on null.
                str = phoneMgr.getLine1Number();
                if (str == null) str = "";

                break;

            case 26:
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active network the result is the literal text "null". This is different
                // from the empty string returned for connection types that are not recognised.
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null) {
                    str = "null";
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    str = "wifi";
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile subtypes are grouped by generation. Any subtype not listed here falls
                    // to default and gives an empty string.
                    int subType = activeNetInfo.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            str = "2g";

                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            str = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            str = "4g";
                            break;
                        default:
                            str = "";

                    }
                } else {
                    // A connection that is neither Wi-Fi nor mobile, such as Ethernet, gives an
                    // empty string.
                    str = "";
                }
                break;
            case 27:
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                         en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                str = inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                }
                catch (Exception e2) {
                    // On a socket error, any match already found is kept. The result is then the
                    // last match before the failure, or an empty string.
                    e2.printStackTrace();
                }
                break;

            case 28: //语言
                Locale l = Locale.getDefault();
                // Language code of the default locale, such as "zh" for a Chinese locale.
                str =  l.getLanguage();
                break;

            case 29: //国家
                Locale lo = Locale.getDefault();
                // Country code of the default locale, such as "CN". It is empty when the locale
                // has no country.
                str =  lo.getCountry();
                break;
            default:
                // An unknown code leaves str as the empty string it started with.
                LogUtil.error("don't find the param");
                break;
        }

        // Every space is removed from the result, so an operator name "My Carrier" becomes
        // "MyCarrier".
        return str.replace(" ","");
    }

    public static boolean isNetworkAvailable(Context context){
        // Returns false when the context is null or there is no active network. Otherwise the
        // active NetworkInfo's availability flag decides.
        boolean isAvailable = false;
        if(context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                isAvailable = info.isAvailable();
            }

        }
       return isAvailable;
    }

	public static boolean isFeatureEnabled(Context context) {
        // The context argument is not read. The answer is the current value of
        // AppConstants.FLAG_ENABLED.
        return AppConstants.FLAG_ENABLED;
    }
}
