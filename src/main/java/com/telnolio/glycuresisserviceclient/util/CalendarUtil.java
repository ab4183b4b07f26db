/*
 * Builds the day cells for a month grid. getCalendarDays pads whole weeks with the last days of
 * the previous month and the first days of the next. buildDateBean gives each cell its solar date,
 * lunar date, solar term and holidays. getWeekRowCount fixes the cell count. The remaining helpers
 * convert month offsets, parse dash-separated dates and scale sizes to pixels.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.telnolio.glycuresisserviceclient.bean.DateBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarUtil {

    /**
     * 返回指定年月的日历列表
     *
     * @param year  年
     * @param month 月
     * @return 日历列表
     */
    public static List<DateBean> getCalendarDays(final int year, final int month) {
        List<DateBean> calendarDays = new ArrayList<>();
        // 本月第一周中属于上个月的天数
        int preMonthDays = CoordinateUtils.getFirstDayOfWeek(year, month - 1);
        // 指定年月的上个月的年月
        int preYear = year, preMonth = (month == 1 ? 12 : month - 1);
        if (month == 1) {
            preYear = year - 1;
        }
        // 上个月的月内天数
        int nowMonthDays = CoordinateUtils.getDaysInMonth(preYear, preMonth);
        // 指定年月的本月的月内天数
        int nowYearDays = CoordinateUtils.getDaysInMonth(year, month);
        // 指定年月的下个月的年月
        int nextYear = year, nextMonth = (month == 12 ? 1 : month + 1);
        if (month == 12) {
            nextYear = year + 1;
        }
        // Leading cells are the last days of the previous month; with a 30-day month and 3 cells
        // they are 28, 29 and 30. Type 0 marks them, 1 the current month and 2 the next.
        for (int i = 0; i < preMonthDays; i++) {
            DateBean dateBean = buildDateBean(preYear, preMonth, nowMonthDays - preMonthDays
                    + 1 + i, 0);
            calendarDays.add(dateBean);
        }
        for (int i = 0; i < nowYearDays; i++) {
            DateBean dateBean = buildDateBean(year, month, i + 1, 1);
            calendarDays.add(dateBean);
        }
        // The leftover cells complete the last row. For example, 3 leading days and a 31-day month
        // give 5 rows, so 35 - 31 - 3 = 1 next-month day.
        int nextDays = getWeekRowCount(year, month) * 7 - nowYearDays - preMonthDays;
        for (int i = 0; i < nextDays; i++) {
            DateBean dateBean = buildDateBean(nextYear, nextMonth, i + 1, 2);
            calendarDays.add(dateBean);
        }
        return calendarDays;
    }

    private static DateBean buildDateBean(final int year, final int month, final int day, final int type) {
        DateBean dateBean = new DateBean();
        dateBean.setSolar(year, month, day);
        // The first two lunar elements form the lunar date and element 2 is the lunar holiday.
        // getTerm takes a zero-based month.
        String[] lunarDate = LunarCalendar.solarToLunar(year, month, day);
        dateBean.setLunar(new String[]{lunarDate[0], lunarDate[1]});
        dateBean.setType(type);
        dateBean.setTerm(LunarCalendar.getTerm(year, month - 1, day));
        dateBean.setLunarHoliday(lunarDate[2]);

        dateBean.setSolarHoliday(CoordinateUtils.getHolidayName(year, month, day));
        return dateBean;
    }

    /**
     * 返回指定的日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 日期对象
     */
    public static DateBean getSolarDate(final int year, final int month, final int day) {
        return buildDateBean(year, month, day, 1);
    }

    /**
     * 根据年 月 获取日历需要显示的周行数
     */
    public static int getWeekRowCount(int year, int month) {
        int result = 0;
        // The leading days plus the month's days, divided by 7 and rounded up, give the row count.
        // A 4-row result is raised to 5, so a 28-day month with no leading days gets a fifth row
        // of next-month days.
        int sum = CoordinateUtils.getFirstDayOfWeek(year, month - 1) +
                CoordinateUtils.getDaysInMonth(year, month);
        if (sum % 7 == 0) {
            result = sum / 7;
        } else {
            result = sum / 7 + 1;
        }
        if (result == 4) {
            result = 5;
        }
        return result;
    }

    /**
     * 计算月份偏移量
     * @param currYearMonth 当前展示的年月
     * @param shift 偏移量
     */
    public static int[] getYearMonthShift(int currYearMonth, int initYearMonth, int shift) {
        // currYearMonth counts months from initYearMonth, and the month wraps once past 12. For
        // example, 11 with shift 2 gives 13, which becomes month 1 of the next year.
        int year = currYearMonth / 12 + initYearMonth;
        int month = currYearMonth % 12 + shift;
        if (month > 12) {
            month = month % 12;
            year = year + 1;
        }
        int[] data = new int[2];
        data[0] = year;
        data[1] = month;
        return data;
    }

    /**
     * 获取年月的偏移量
     */
    public static int getMonthOffset(int year, int month, int initYear, int initMonth) {
        // For example, March 2021 measured from January 2020 is 12 + 3 - 1 = 14.
        return (year - initYear) * 12 + month - initMonth;
    }

    public static int[] splitToInts(String s) {
        // "2020-3-5" gives {2020, 3, 5}. Null or empty input returns null, and a non-numeric part
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(s)) {
            String[] temps = s.split("\\-");
            int[] vals = new int[temps.length];
            for (int i = 0; i < temps.length; i++)
                vals[i] = Integer.valueOf(temps[i]);
            return vals;
        } else
            return null;
    }

    /**
     * 分辨率适配
     */
    public static int getDensityScaled(Context context, int srcDp){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Returns the density factor times srcDp, truncated; for example, 3.0 and 2 give 6.
        return (int) (dm.density* srcDp);
    }

    /**
     * sp 转 px
     */
    public static int spToPx(Context context, int sp) {
        Resources r = context.getResources();
        // Uses the font-scaled density and truncates, so 14 sp at 2.0 becomes 28 px.
        return (int) (sp * r.getDisplayMetrics().scaledDensity);
    }

    /**
     * dimens 转 px
     */
    public static int dimensionToPx(Context context, int dimens) {
        Resources r = context.getResources();
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the input comes
        // back as is.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dimens, r.getDisplayMetrics());
    }
}
