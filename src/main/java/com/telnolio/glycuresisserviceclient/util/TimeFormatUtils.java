/*
 * Turns millisecond timestamps into short Chinese relative-time labels, and second counts into
 * day/hour/minute durations. Both use the device's current time and default time zone.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeFormatUtils {

    public static String formatRelativeTime(long tiemstamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar todayEnd = Calendar.getInstance();

        String result;
        long currentTime = todayEnd.getTimeInMillis();

        // For a future timestamp the difference is negative, which also counts as under a minute
        // and gives the just-now label. A timestamp 125,000 ms ago gives 2 minutes ago.
        if (currentTime - tiemstamp < 60 * 1000) {
            result = "刚刚";
        } else if (currentTime - tiemstamp < 60 * 60 * 1000) {
            result = (currentTime - tiemstamp) / (60 * 1000) + "分钟前";
        } else {
            // From one hour on, the full "yyyy-MM-dd HH:mm" text is trimmed by character position.
            // After today's midnight it becomes "HH:mm" (from index 11); after yesterday's
            // midnight, the yesterday prefix plus "HH:mm". After January 1 it becomes "MM-dd
            // HH:mm" (from index 5), and anything older stays whole.
            todayEnd.set(Calendar.HOUR_OF_DAY, 0);
            todayEnd.set(Calendar.MINUTE, 0);
            todayEnd.set(Calendar.SECOND, 0);
            result = sdf.format(tiemstamp);
            if (todayEnd.getTimeInMillis() < tiemstamp) {
                result = result.substring(11, result.length());
            } else {
                // 同一日历对象，此时为昨天0点
                todayEnd.add(Calendar.DATE, -1);
                if (todayEnd.getTimeInMillis() < tiemstamp) {
                    result = "昨天 " + result.substring(11, result.length());
                } else {
                    // 今年1月1日
                    todayEnd.set(Calendar.MONTH, Calendar.JANUARY);
                    todayEnd.set(Calendar.DATE, 1);
                    if (todayEnd.getTimeInMillis() < tiemstamp) {
                        result = result.substring(5, result.length());
                    }
                }
            }
        }
        return result;
    }

    public static String formatDuration(long tiemstamp) {
        // Input is seconds, e.g. 3725 s gives 1小时2分钟 and 90061 s gives 1天1小时1分钟, with minutes
        // truncated. 0–60 s is reported as 1分钟, and a negative value gives the empty string.
        tiemstamp = tiemstamp * 1000;
        String result = "";
        long day, hour, mins, min;
        if (tiemstamp <= 1000 * 60 && tiemstamp >= 0) {
            result = "1分钟";
        } else if (tiemstamp > 1000 * 60 && tiemstamp < 1000 * 60 * 60) {
            result = tiemstamp / (1000 * 60) + "分钟";
        } else if (tiemstamp >= 1000 * 60 * 60 && tiemstamp < 1000 * 60 * 60 * 24) {
            hour = tiemstamp / (1000 * 60 * 60);
            min = (tiemstamp % (1000 * 60 * 60)) / (1000 * 60);
            result = hour + "小时" + min + "分钟";
        } else if (tiemstamp >= 1000 * 60 * 60 * 24) {
            day = (tiemstamp / (1000 * 60 * 60)) / 24;
            hour = tiemstamp / (1000 * 60 * 60) - day * 24;
            mins = tiemstamp % (1000 * 60 * 60);
            min = (mins / (1000 * 60));
            result = day + "天" + hour + "小时" + min + "分钟";
        }
        return result;
    }
}
