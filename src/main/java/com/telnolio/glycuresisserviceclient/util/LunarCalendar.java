/*
 * Both public methods turn a Gregorian date into a Julian day number and compare it with
 * Beijing-time day numbers computed for solar terms by termDay and for new moons by newMoonDay.
 * solarToLunar finds the winter solstices on either side of the date and counts lunations from the
 * one holding the first. It then names the month and day from the arrays. The class keeps no
 * state.
 */
package com.telnolio.glycuresisserviceclient.util;

/**
 * 农历与二十四节气（北京时间）。
 * 不查表：节气由太阳视黄经算出（每 15° 一个），朔日由月相公式算出，
 * 农历月以冬至所在月为十一月，两个冬至之间有 13 个月时，第一个不含中气的月为闰月。
 * 精度约为几分钟，只有节气或朔恰在午夜前后时才可能差一天。
 */
public class LunarCalendar {

    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_NAMES = {"初一", "初二", "初三", "初四", "初五", "初六", "初七",
            "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九",
            "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    // 下标 = 太阳黄经 / 15°，从春分（0°）起
    private static final String[] TERM_NAMES = {"春分", "清明", "谷雨", "立夏", "小满", "芒种",
            "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪",
            "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private static final double SYNODIC_MONTH = 29.530588861;
    private static final double TROPICAL_YEAR = 365.2422;

    /**
     * 阳历转农历
     *
     * @param year  年
     * @param month 月（1-12）
     * @param day   日
     * @return {农历月, 农历日, 农历节日（没有时为 ""）}，如 {"八月", "十五", "中秋节"}
     */
    public static String[] solarToLunar(int year, int month, int day) {
        int date = dayNumber(year, month, day);
        // 冬至所在的农历月是十一月：找出 date 前后的两个冬至
        int ws1 = termDay(year, 270);
        // A date before this year's solstice belongs to the cycle that began at last year's
        // solstice.
        if (date < ws1) {
            ws1 = termDay(year - 1, 270);
        }
        // year(ws1) is used rather than year because ws1 may be last year's solstice.
        int ws2 = termDay(year(ws1) + 1, 270);
        long k0 = newMoonOnOrBefore(ws1);
        long kEnd = newMoonOnOrBefore(ws2);
        // 两个十一月之间有 13 个月则有闰月：第一个不含中气的月
        long leapK = Long.MIN_VALUE;//没有闰月
        // Twelve lunations from one 冬月 to the next make a common year, and thirteen mean one month
        // is leap. A month is the leap candidate when its first day and the next month's first day
        // fall in the same 30° zone.
        if (kEnd - k0 == 13) {
            for (long k = k0 + 1; k < kEnd; k++) {
                if (majorTermIndex(newMoonDay(k)) == majorTermIndex(newMoonDay(k + 1))) {
                    leapK = k;
                    break;
                }
            }
        }
        long k = newMoonOnOrBefore(date);
        int offset = (int) (k - k0);
        boolean leap = k == leapK;
        // The MIN_VALUE test is needed because every k is at least Long.MIN_VALUE. From the leap
        // month on, offsets drop by one, so the leap month repeats the preceding month's name.
        if (leapK != Long.MIN_VALUE && k >= leapK) {
            offset--;
        }
        // Offset 0 is the solstice month (10), offset 1 is 腊月 (11), and offset 2 wraps to 正月 (0).
        // Offset 12 comes back to 冬月 for dates after the next solstice's new moon.
        int monthIndex = (10 + offset) % 12;//0 = 正月，10 = 冬月
        int dayIndex = date - newMoonDay(k);
        String monthName = (leap ? "闰" : "") + MONTH_NAMES[monthIndex];
        String holiday = "";
        if (!leap) {
            holiday = getLunarHoliday(monthIndex + 1, dayIndex + 1);
            // 除夕：腊月的最后一天
            if (monthIndex == 11 && date + 1 == newMoonDay(k + 1)) {
                // The day before the next lunation starts is the last day of 腊月; this overrides
                // any festival found above.
                holiday = "除夕";
            }
        }
        return new String[]{monthName, DAY_NAMES[dayIndex], holiday};
    }

    /**
     * 当天的节气
     *
     * @param year  年
     * @param month 月（0-11）
     * @param day   日
     * @return 节气名，当天不是节气时为 ""
     */
    public static String getTerm(int year, int month, int day) {
        // 每个阳历月有两个节气：1 月是小寒（285°）与大寒（300°），以后每月加 30°
        int first = (285 + month * 30) % 360;
        int date = dayNumber(year, month + 1, day);
        // Tries first and first + 15. In March these are 345 (惊蛰) and 360, which % 360 turns into
        // 0 (春分).
        for (int longitude = first; longitude <= first + 15; longitude += 15) {
            if (termDay(year, longitude % 360) == date) {
                return TERM_NAMES[(longitude % 360) / 15];
            }
        }
        return "";
    }

    private static String getLunarHoliday(int month, int day) {
        // Packs month and day into one key: month 8 day 15 gives 815.
        switch (month * 100 + day) {
            case 115:
                return "元宵节";
            case 505:
                return "端午节";
            case 707:
                return "七夕";
            case 715:
                return "中元节";
            case 815:
                return "中秋节";
            case 909:
                return "重阳节";
            case 1208:
                return "腊八节";
            case 1223:
                return "小年";
            default:
                return "";
        }
    }

    /**
     * 公历日期的儒略日数（整数，对应当天正午）
     */
    private static int dayNumber(int year, int month, int day) {
        // Months count from March as m = 0, so the leap day ends the counted year; 2000-01-01
        // gives 2451545.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /**
     * 儒略日数所在的公历年
     */
    private static int year(int dayNumber) {
        int a = dayNumber + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        return 100 * b + d - 4800 + m / 10;
    }

    /**
     * 世界时的儒略日转成北京时间所在的日数
     */
    private static int localDay(double jdUT) {
        // A Julian date starts at noon, so adding 0.5 moves the day boundary to midnight and
        // adding 8/24 shifts to Beijing time. JD 2451544.5 gives 2451545.
        return (int) Math.floor(jdUT + 0.5 + 8.0 / 24);
    }

    /**
     * 力学时与世界时之差（天），近年的近似式
     */
    private static double deltaT(double jd) {
        double t = (jd - 2451545.0) / 365.25;
        return (62.92 + 0.32217 * t + 0.005589 * t * t) / 86400;
    }

    /**
     * 太阳视黄经（度），低精度公式，误差约 0.01°
     */
    private static double sunLongitude(double jde) {
        double t = (jde - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        // Java's % keeps the sign of the dividend, so -10 stays -10 until 360 is added and % 360
        // gives 350.
        return ((lambda % 360) + 360) % 360;
    }

    /**
     * 某年太阳黄经到达 longitude 的那天（北京时间的日数）
     */
    private static int termDay(int year, int longitude) {
        // 春分约在 3 月 20 日，由此估一个起点再迭代
        double jde = dayNumber(year, 3, 20) + (longitude <= 270 ? longitude : longitude - 360) * TROPICAL_YEAR / 360;
        for (int i = 0; i < 6; i++) {
            double diff = longitude - sunLongitude(jde);
            // Wraps the gap into -180..180 so the step takes the short way. A target of 0 with the
            // sun at 359.5 gives a gap of -359.5, which wraps to 0.5.
            diff = ((diff + 540) % 360) - 180;
            jde += diff * TROPICAL_YEAR / 360;
        }
        // sunLongitude works in dynamical time, so deltaT is taken off to get universal time
        // before localDay.
        return localDay(jde - deltaT(jde));
    }

    /**
     * 当天零点（北京时间）太阳所在的中气区间，同一个月首尾相同说明这个月没有中气
     */
    private static int majorTermIndex(int dayNumber) {
        // dayNumber is noon UT, so subtracting 0.5 and 8/24 reaches Beijing midnight. Adding
        // deltaT then gives the dynamical time that sunLongitude expects.
        double jdUT = dayNumber - 0.5 - 8.0 / 24;
        return (int) Math.floor(sunLongitude(jdUT + deltaT(jdUT)) / 30);
    }

    /**
     * 第 k 个朔（k = 0 为 2000 年 1 月 6 日）的北京时间日数
     */
    private static int newMoonDay(long k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t * t
                - 0.000000150 * t * t * t + 0.00000000073 * t * t * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t * t);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t * t + 0.00001238 * t * t * t);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t * t - 0.00000227 * t * t * t);
        double omega = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t * t);
        jde += -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(omega)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);
        return localDay(jde - deltaT(jde));
    }

    /**
     * 在 dayNumber 当天或之前的最后一个朔的序号
     */
    private static long newMoonOnOrBefore(int dayNumber) {
        // Guesses k from the mean month, then the loops correct it by whole lunations. For day
        // 2451550, the k = 0 day, the guess floors to -1 and the second loop raises it to 0.
        long k = (long) Math.floor((dayNumber - 2451550.1) / SYNODIC_MONTH);
        while (newMoonDay(k) > dayNumber) {
            k--;
        }
        while (newMoonDay(k + 1) <= dayNumber) {
            k++;
        }
        return k;
    }
}
