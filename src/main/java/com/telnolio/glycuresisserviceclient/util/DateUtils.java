/*
 * Static helpers for dates and for the app's meal and glucose time-point labels. A Date's hour of
 * day, read through Calendar in the default time zone, is sorted into one of eight time points.
 * That time point is given either as a Chinese label for display or as an English key for the web
 * API. timePointKeyToName and chineseTimePointToHour map back the other way, so the four
 * time-point tables must stay in step. A separate hour table picks one of six meals, and the
 * remaining helpers shift dates, count days and convert between epoch seconds and milliseconds,
 * with no state kept between calls.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils {

    /**
     * 每周的天数
     */
    public static final int DAYS_IN_WEEK = 7;

    /**
     * 86,400,000 ms. The trailing 1000L makes the final multiply long, so days * MILLIS_PER_DAY in
     * addDays is computed in long and cannot overflow int.
     */
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;

    /**
     * Adds whole 24-hour blocks to the epoch time, so a negative days moves backwards; e.g. days =
     * 2 adds 172,800,000 ms. No Calendar is involved, so across a daylight-saving change the local
     * clock time shifts by that offset.
     */
    public static Date addDays(Date date, int days) {
        long timestamp = date.getTime();
        timestamp += days * MILLIS_PER_DAY;
        return new Date(timestamp);
    }

    /**
     * Builds a fresh SimpleDateFormat on each call, so no formatter is shared between threads. An
     * invalid pattern throws IllegalArgumentException from the constructor.
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * 判断年份是否为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: year 8 and year 400 are leap years, but year 100 is not, because it is
        // divisible by 100 but not by 400.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Matches with equals through List.contains, so a null needle matches a null element. A null
     * container throws NullPointerException.
     */
    public static boolean containsString(String[] container, String needle) {
        List<String> list = Arrays.asList(container);
        return list.contains(needle);
    }

    /**
     * A null date means the reading has no time point and yields the random label. Otherwise only
     * the hour of day counts; e.g. 07:30 gives hour 7 and the before-breakfast label.
     */
    public static String getTimePointName(Date d) {
        String glucosePointStr;

        if (d == null) {
            glucosePointStr = "随机";
        } else {
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            int hour = cd.get(Calendar.HOUR_OF_DAY);
            glucosePointStr = hourToTimePointName(hour);
            LogUtil.verbose("getGlucosePointStr() --- > " + glucosePointStr);
        }

        return glucosePointStr;
    }



    /**
     * Same bucketing as getTimePointName, but returns the English key used for the web, with
     * "random" for a null date.
     */
    public static String getTimePointNameForWeb(Date d) {
        String glucosePointStr;

        if (d == null) {
            glucosePointStr = "random";
        } else {
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            int hour = cd.get(Calendar.HOUR_OF_DAY);
            glucosePointStr = hourToTimePointKey(hour);
            LogUtil.verbose("getGlucosePointStr2PostWeb() --- > " + glucosePointStr);
        }

        return glucosePointStr;
    }

    /**
     * Upper bounds are inclusive: 0–5 morning, 6–8 beforeBreakfast, 9–11 afterBreakfast, 12–13
     * beforeLunch, 14–16 afterLunch, 17–18 beforeDinner, 19–21 afterDinner, 22–23 beforeSleep. A
     * negative hour also lands in morning, and an hour above 23 returns the empty string.
     */
    public static String hourToTimePointKey(int hour) {
        String glucosePointStr = "";
        if (hour <= 5) {
            glucosePointStr = "morning";
        } else if (hour <= 8) {
            glucosePointStr = "beforeBreakfast";
        } else if (hour <= 11) {
            glucosePointStr = "afterBreakfast";
        } else if (hour <= 13) {
            glucosePointStr = "beforeLunch";
        } else if (hour <= 16) {
            glucosePointStr = "afterLunch";
        } else if (hour <= 18) {
            glucosePointStr = "beforeDinner";
        } else if (hour <= 21) {
            glucosePointStr = "afterDinner";
        } else if (hour <= 23) {
            glucosePointStr = "beforeSleep";
        }
        return glucosePointStr;
    }


    /**
     * Uses exactly the same boundaries as hourToTimePointKey, so a label and its key describe the
     * same hour range; change both together.
     */
    @android.support.annotation.NonNull
    private static String hourToTimePointName(int hour) {
        String glucosePointStr = "";
        if (hour <= 5) {
            glucosePointStr = "凌晨";
        } else if (hour <= 8) {
            glucosePointStr = "早餐前";
        } else if (hour <= 11) {
            glucosePointStr = "早餐后";
        } else if (hour <= 13) {
            glucosePointStr = "午餐前";
        } else if (hour <= 16) {
            glucosePointStr = "午餐后";
        } else if (hour <= 18) {
            glucosePointStr = "晚餐前";
        } else if (hour <= 21) {
            glucosePointStr = "晚餐后";
        } else if (hour <= 23) {
            glucosePointStr = "睡前";
        }
        return glucosePointStr;
    }

    /**
     * @param s 中文   【凌晨，早餐前，早餐后......】
     * @return 对应的小时
     */
    public static int chineseTimePointToHour(String s) {
        // Returns the first hour of each bucket in hourToTimePointName, so feeding the result back
        // gives the same label, e.g. 午餐后 → 14 → 午餐后. Unknown text, including the random label,
        // falls through to 0, the same as 凌晨. A null s throws NullPointerException.
        int hour = 0;
        if (s.equals("凌晨")) {
            hour = 0;
        } else if (s.equals("早餐前")) {
            hour = 6;
        } else if (s.equals("早餐后")) {
            hour = 9;
        } else if (s.equals("午餐前")) {
            hour = 12;
        } else if (s.equals("午餐后")) {
            hour = 14;
        } else if (s.equals("晚餐前")) {
            hour = 17;
        } else if (s.equals("晚餐后")) {
            hour = 19;
        } else if (s.equals("睡前")) {
            hour = 22;
        }
        return hour;
    }

    /**
     * Reverses hourToTimePointKey and also accepts "random". An unknown key returns the empty
     * string, and a null key throws NullPointerException.
     */
    public static String timePointKeyToName(String key) {
        String americaStr = "";
        if (key.equals("random")) {
            americaStr = "随机";
        } else if (key.equals("morning")) {
            americaStr = "凌晨";
        } else if (key.equals("beforeBreakfast")) {
            americaStr = "早餐前";
        } else if (key.equals("afterBreakfast")) {
            americaStr = "早餐后";
        } else if (key.equals("beforeLunch")) {
            americaStr = "午餐前";
        } else if (key.equals("afterLunch")) {
            americaStr = "午餐后";
        } else if (key.equals("beforeDinner")) {
            americaStr = "晚餐前";
        } else if (key.equals("afterDinner")) {
            americaStr = "晚餐后";
        } else if (key.equals("beforeSleep")) {
            americaStr = "睡前";
        }

        return americaStr;
    }

    /**
     * 根据就餐信息ID，返回对应类型的就餐文字信息
     *
     * @param typeId
     * @return
     */
    public static String mealKeyToName(String typeId) {
        // Accepts the postHttpStr keys produced by hourToMealInfo and returns the bare meal name,
        // without the time range that hourToMealInfo puts in value. An unknown id gives the empty
        // string.
        String typeName = "";
        if (typeId.equals("breakfast")) {
            typeName = "早餐";
        } else if (typeId.equals("morningMeal")) {
            typeName = "上午加餐";
        } else if (typeId.equals("lunch")) {
            typeName = "午餐";
        } else if (typeId.equals("afternoonSnacks")) {
            typeName = "下午加餐";
        } else if (typeId.equals("dinner")) {
            typeName = "晚餐";
        } else if (typeId.equals("supper")) {
            typeName = "晚上加餐";
        }
        return typeName;
    }

    /**
     * 获取两个日期之间相差的整天数
     *
     * @param a
     * @param b
     * @return
     */
    public static int daysBetween(Date a, Date b) {
        // The long division truncates toward zero before Math.ceil sees it, so 36 hours apart
        // gives 1, and the same gap in the other order gives -1. A negative result means b is
        // before a.
        int dayCount = (int) Math.ceil(((b.getTime() - a.getTime()) / (MILLIS_PER_DAY)));
        LogUtil.verbose("getDayCountBetween2Date() --- > " + dayCount);
        return dayCount;
    }

    /**
     * 根据日期判断就餐类型，“早餐”、“上午加餐”...
     *
     * @param d
     * @return
     */
    public static Map<String, String> getMealInfoByDate(Date d) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(d);
        int hour = cd.get(Calendar.HOUR_OF_DAY);
        Map<String, String> meal = hourToMealInfo(hour);

        LogUtil.verbose("getEattingTypeByDate() --- > " + meal.get("value"));

        return meal;
    }

    /**
     * Meal buckets differ from the time-point buckets: 0–8 breakfast (index 0), 9–10 morning snack
     * (1), 11–13 lunch (2), 14–16 afternoon snack (3), 17–19 dinner (4), 20–23 supper (5). The map
     * holds three keys: value (display text with its range), index (the number as text, e.g. "2")
     * and postHttpStr (the key mealKeyToName accepts). An hour above 23 leaves value and
     * postHttpStr empty with index "0".
     */
    @android.support.annotation.NonNull
    private static Map<String, String> hourToMealInfo(int hour) {
        String typeStr = "";
        String postStr = "";
        int inNum = 0;
        Map<String, String> meal = new HashMap<>();

        if (hour <= 8) {
            typeStr = "早餐（00:00-8:59）";
            postStr = "breakfast";
            inNum = 0;
        } else if (hour <= 10) {
            typeStr = "上午加餐（9:00-10:59）";
            inNum = 1;
            postStr = "morningMeal";
        } else if (hour <= 13) {
            inNum = 2;
            typeStr = "午餐（11:00-13:59）";
            postStr = "lunch";
        } else if (hour <= 16) {
            typeStr = "下午加餐（14:00-16:59）";
            inNum = 3;
            postStr = "afternoonSnacks";
        } else if (hour <= 19) {
            typeStr = "晚餐（17:00-19:59）";
            inNum = 4;
            postStr = "dinner";
        } else if (hour <= 23) {
            typeStr = "晚上加餐（20:00-23:59）";
            inNum = 5;
            postStr = "supper";
        }

        meal.put("value", typeStr);
        meal.put("index", inNum + "");
        meal.put("postHttpStr", postStr);

        return meal;
    }

    public synchronized static long secondsToMillis(String s) {
        long startTime;
        // Parses a decimal epoch-seconds string, e.g. "1500" becomes 1500000. Non-numeric or null
        // input throws NumberFormatException.
        startTime = Long.parseLong(s);
        startTime = startTime * 1000;
        return startTime;
    }

    public synchronized static long dayStartSeconds(Date d) {
        // Moves the calendar to local midnight of d's day in the default time zone and returns
        // that instant in epoch seconds, so every time on one local day gives the same value.
        Calendar cld = Calendar.getInstance();
        cld.setTime(d);
        cld.set(Calendar.HOUR_OF_DAY, 0);// 凌晨0点
        cld.set(Calendar.MINUTE, 0);
        cld.set(Calendar.SECOND, 0);
        cld.set(Calendar.MILLISECOND, 0);
        LogUtil.debug("post to http date,no millisecond : " + cld.getTimeInMillis() / 1000);
        return cld.getTimeInMillis() / 1000;
    }
}
