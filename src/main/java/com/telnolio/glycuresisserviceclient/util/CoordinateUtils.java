/*
 * Date helpers built on java.util.Calendar. getHolidayName finds a holiday label for a year, month
 * and day, first from a table of fixed dates and then from rules for April, May and June, and
 * returns an empty string when nothing matches. The May and June rules use getNthWeekdayOfMonth,
 * which is built on getFirstDayOfWeek, and April uses getSolarTermHoliday. getDaysInMonth and
 * getCurrentDate use 1-based months, while getFirstDayOfWeek takes Calendar's 0-based month.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 日期与节假日工具类
 */
public class CoordinateUtils {

    /**
     * 获取节假日名称
     *
     * @param year
     * @param month
     * @param day
     */
    public static String getHolidayName(int year, int month, int day) {
        String holidayName = "";
        // Packs month and day into one number by shifting the month past the day's digits. For
        // example, 10/1 gives 10*10+1 = 101 and 2/14 gives 2*100+14 = 214.
        int monthDay = (int) (month * Math.pow(10, day >= 10 ? 2 : 1) + day);
        switch (monthDay) {
            case 11:
                holidayName = "元旦";
                break;
            case 38:
                holidayName = "妇女节";
                break;
            case 41:
                holidayName = "愚人节";
                break;
            case 51:
                holidayName = "劳动节";
                break;
            case 54:
                holidayName = "青年节";
                break;
            case 61:
                holidayName = "儿童节";
                break;
            case 71:
                holidayName = "建党节";
                break;
            case 81:
                holidayName = "建军节";
                break;
            case 101:
                holidayName = "国庆节";
                break;
            case 214:
                holidayName = "情人节";
                break;
            case 312:
                holidayName = "植树节";
                break;
            case 512:
                holidayName = "护士节";
                break;
            case 910:
                holidayName = "教师节";
                break;
            case 1111:
                holidayName = "光棍节";
                break;
            case 1224:
                holidayName = "平安夜";
                break;
            case 1225:
                holidayName = "圣诞节";
                break;
            default:
                break;
        }
        // The rule-based days are tried only when no fixed date matched.
        if (TextUtils.isEmpty(holidayName)) {
            if (month == 4) {
                holidayName = getSolarTermHoliday(year, day);
            } else if (month == 5) {
                // nth 1 means one week after the first Sunday, so this is the second Sunday of
                // May; nth 2 below gives the third Sunday of June.
                int secondSunday = getNthWeekdayOfMonth(year, month, 1);
                if (day == secondSunday) {
                    holidayName = "母亲节";
                }
            } else if (month == 6) {
                int thirdSunday = getNthWeekdayOfMonth(year, month, 2);
                if (day == thirdSunday) {
                    holidayName = "父亲节";
                }
            }
        }
        return holidayName;
    }

    /**
     * 获取某月第一个星期日之后第 nth 周的星期日是几号
     *
     * @param year
     * @param month
     * @param nth   第一个星期日之后的周数
     */
    private static int getNthWeekdayOfMonth(int year, int month, int nth) {
        // Calendar months are 0-based, hence month - 1.
        int firstDayofWeek = getFirstDayOfWeek(year, month - 1);
        // A Sunday start (0) is treated as 7, so that month's first Sunday is day 1. Example: a
        // month starting on a Wednesday (3) gives 7-3+1 = 5 for the first Sunday, and nth 1 gives
        // day 12.
        return 7 - (firstDayofWeek == 0 ? 7 : firstDayofWeek) + 1 + nth * 7;
    }

    /**
     * 判断4月的某天是否为清明节
     *
     * @param year
     * @param day
     */
    public static String getSolarTermHoliday(int year, int day) {
        String holidayName = "";
        // Only April 4 to 6 can match. The formula's result is truncated to an int and compared
        // with day.
        if (day >= 4 && day <= 6) {
            if (year <= 1999) {
                if ((int) ((year - 1900) * 0.2422 + 5.59 - (year - 1900) / 4) == day) {
                    holidayName = "清明节";
                }
            } else {
                // Worked example for 2024: 24*0.2422 + 4.81 - 24/4 (integer division, so 6) =
                // 4.6228, which truncates to 4, so April 4 matches.
                if ((int) ((year - 2000) * 0.2422 + 4.81 - (year - 2000) / 4) == day) {
                    holidayName = "清明节";
                }
            }
        }
        return holidayName;
    }

    /**
     * 获取某年某月的天数
     *
     * @param year  年
     * @param month 月
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        // Stays -1 for a month outside 1 to 12.
        int days = -1;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2: //2月份
                // Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                    days = 29;
                else
                    days = 28;
                break;
        }
        return days;
    }

    /**
     * 获取给定的月份的第一天是星期几
     *
     * @param year  年
     * @param month 月
     * @return 0为星期日，星期一为1，星期二为2，以此类推
     */
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // month is passed unchanged, so it must already be 0-based. The time of day is left at the
        // current time.
        cal.set(year, month, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0 to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 取得系统当前时间
     */
    public static int[] getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Converted to 1-based, so the array reads as year, month 1 to 12, day.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return new int[]{year, month, day};
    }
}
