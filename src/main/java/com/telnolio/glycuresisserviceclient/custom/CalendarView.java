package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.CustomViewPagerAdapter;
import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.listener.DateClickListener;
import com.telnolio.glycuresisserviceclient.listener.DateSelectListener;
import com.telnolio.glycuresisserviceclient.util.CalendarUtil;
import com.telnolio.glycuresisserviceclient.util.CoordinateUtils;

import java.util.HashSet;

/**
 * 月历：每页一个 MonthGridView，左右翻页切换月份。
 * Pages run month by month from START_DATE to END_DATE; page p shows the month p months after
 * START_DATE. setInitialDate builds the pages and opens the page of that date.
 */
public class CalendarView extends ViewPager {
    /**
     * Year and month of the first and the last page.
     */
    private static final int[] START_DATE = {1900, 1};
    private static final int[] END_DATE = {2100, 12};

    private CustomViewPagerAdapter calendarAdapter;
    /**
     * Year, month and day given to setInitialDate; that day starts selected.
     */
    private int[] initDate;
    private int currentPosition;
    /**
     * Day of month selected when another month is shown, cut to the length of that month.
     */
    private int lastClickDay;
    /**
     * Days chosen per page when a choose listener is set.
     */
    private SparseArray<HashSet<Integer>> chosenDays = new SparseArray<>();

    private DateClickListener itemClickListener;
    private DateSelectListener itemChooseListener;
    private OnPagerChangeListener pagerChangeListener;

    public interface OnPagerChangeListener {
        /**
         * @param date year, month and the selected day of the month now shown
         */
        void onPagerChanged(int[] date);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonth(position);
            }
        });
    }

    /**
     * A ViewPager does not wrap its pages, so unless the height is fixed it is six rows of
     * square cells, as MonthGridView draws them: width 1050 gives 900.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width / 7 * 6, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param date year, month and day joined by '-' or '.', e.g. "2017-07-22" or "2017.7.22";
     *             anything else opens today
     */
    public void setInitialDate(String date) {
        int[] parsed = null;
        try {
            parsed = CalendarUtil.splitToInts(date == null ? null : date.trim().replace('.', '-'));
        } catch (NumberFormatException e) {
            parsed = null;
        }
        initDate = parsed != null && parsed.length >= 3 ? parsed : CoordinateUtils.getCurrentDate();
        lastClickDay = initDate[2];
        chosenDays.clear();

        int count = CalendarUtil.getMonthOffset(END_DATE[0], END_DATE[1], START_DATE[0], START_DATE[1]) + 1;
        calendarAdapter = new CustomViewPagerAdapter(count);
        // Other-month days, lunar days, holidays and solar terms are shown; past days stay
        // clickable. Sizes are in sp.
        calendarAdapter.configure(initDate, START_DATE, true, true, true, true, false,
                Color.parseColor("#333333"), Color.parseColor("#999999"), Color.parseColor("#FF6A3D"),
                Color.WHITE, 15, 9, R.color.green_05d380, Color.WHITE,
                Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"), 15, 9);
        setAdapter(calendarAdapter);
        currentPosition = CalendarUtil.getMonthOffset(initDate[0], initDate[1], START_DATE[0], START_DATE[1]);
        setCurrentItem(currentPosition, false);
    }

    /**
     * The initial date as a DateBean, with its lunar date and holidays.
     */
    public DateBean getDateInit() {
        return CalendarUtil.getSolarDate(initDate[0], initDate[1], initDate[2]);
    }

    public void lastMonth() {
        if (currentPosition > 0) {
            setCurrentItem(currentPosition - 1);
        }
    }

    public void nextMonth() {
        if (calendarAdapter != null && currentPosition < calendarAdapter.getCount() - 1) {
            setCurrentItem(currentPosition + 1);
        }
    }

    public void setLastClickDay(int day) {
        this.lastClickDay = day;
    }

    /**
     * Records a day chosen or unchosen on the page shown now.
     */
    public void updateChosenDays(int day, boolean chosen) {
        HashSet<Integer> days = chosenDays.get(currentPosition);
        if (days == null) {
            days = new HashSet<>();
            chosenDays.put(currentPosition, days);
        }
        if (chosen) {
            days.add(day);
        } else {
            days.remove(day);
        }
    }

    /**
     * Selects the day for the page now shown (the last clicked day, or the chosen days when a
     * choose listener is set) and reports year, month and day.
     */
    void showMonth(int position) {
        currentPosition = position;
        int[] yearMonth = CalendarUtil.getYearMonthShift(position, START_DATE[0], START_DATE[1]);
        // Day 31 shown in a 30-day month becomes 30.
        int day = Math.min(lastClickDay, CoordinateUtils.getDaysInMonth(yearMonth[0], yearMonth[1]));
        lastClickDay = day;
        MonthGridView monthView = calendarAdapter == null ? null : calendarAdapter.getActiveViews().get(position);
        if (monthView != null) {
            if (itemChooseListener != null) {
                HashSet<Integer> days = chosenDays.get(position);
                monthView.setSelectedDays(days == null ? new HashSet<Integer>() : days);
            } else {
                monthView.setDaySelected(day, true);
            }
        }
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{yearMonth[0], yearMonth[1], day});
        }
    }

    public void setOnItemClickListener(DateClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DateClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * With a choose listener, days of the month toggle on click instead of moving one selection.
     */
    public void setOnItemChooseListener(DateSelectListener itemChooseListener) {
        this.itemChooseListener = itemChooseListener;
    }

    public DateSelectListener getItemChooseListener() {
        return itemChooseListener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }
}
