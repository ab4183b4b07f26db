/*
 * Calendar grid for one month: it builds one cell view per DateBean and lays them out in rows of 7
 * square cells. setStyle must be called before setDays, which reads selectedDate and the stored
 * colours, sizes and flags. setDays rebuilds every cell, counts the leading and trailing
 * other-month days, highlights the cell matching selectedDate and attaches a DayClickListener to
 * each clickable cell. That listener and the selection methods share selectedView and selectedDays
 * with this class. Each current-month cell is tagged with its day number, or -1 when disabled, and
 * findDayView relies on those tags.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.DateViewFinder;
import com.telnolio.glycuresisserviceclient.bean.DateBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 显示每月日历的网格
 */

public class MonthGridView extends ViewGroup {
    private static final int ROWS = 6;//日历的行
    private static final int COLUMNS = 7;//日历的列
    /**
     * Date types: 0 is a day of the previous month, 1 the shown month, and 2 (written
     * TYPE_OTHER_MONTH + 2) the next month.
     */
    private static final int TYPE_OTHER_MONTH = 0;
    private static final int TYPE_CURRENT_MONTH = 1;
    private DateViewFinder dayViewBinder;
    /**
     * Package-private so DayClickListener can move the single-select highlight. It is null while
     * no cell is highlighted.
     */
    View selectedView;//被点中的View
    private int monthDayCount;//一个月中的天数
    private int prevMonthCount;//上个月的数目
    private int nextMonthCount;//下个月的数目
    /**
     * Day numbers of highlighted current-month cells. setDays clears it; DayClickListener and
     * setSelectedDays add to it and remove from it.
     */
    Set<Integer> selectedDays = new HashSet<>();
    private boolean showOtherMonth;//要不要显示其他的月份
    private boolean showLunar;//显示阴历
    private boolean showHoliday;//显示节日
    private boolean showSolarTerm;//显示二十四节气
    private boolean disablePastDays;
    private Context context;
    private int solarTextColor;
    private int lunarTextColor;//阴历的颜色
    private int holidayTextColor;
    private int selectedTextColor;
    private int solarTextSize;
    private int lunarTextSize;
    private int selectedBackgroundRes;//被选中的背景颜色资源
    private int weekendSolarColor;
    private int weekendSolarSize;
    private int weekendLunarColor;
    private int weekendLunarSize;
    private int backgroundColor;
    /**
     * Holds {year, month, day}, compared against DateBean.getSolar() in the same order. It is both
     * the date highlighted at first and the cutoff for disablePastDays.
     */
    private int[] selectedDate;
    /**
     * 0 means the built-in item_month_layout is used; see setDayViewBinder.
     */
    private int itemLayoutRes;

    public MonthGridView(Context context) {
        this(context, null);
    }

    public MonthGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /**
     * 设置日历的数据
     */
    public void setDays(List<DateBean> days, int curMonthDayCount) {
        // Starting from an empty grid keeps child i at the position of days.get(i), which onLayout
        // and findDayView depend on.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // The counts are rebuilt from the new list. For example, 3 type-0 days, 30 type-1 days and
        // 9 type-2 days give prevMonthCount 3 and nextMonthCount 9.
        prevMonthCount = 0;
        nextMonthCount = 0;
        selectedDays.clear();

        monthDayCount = curMonthDayCount;//获得当前月的日子数目
        TextView solarDay;
        TextView lunarDay;
        boolean selected = false;
        for (int i = 0; i < days.size(); i++) {
            final DateBean date = days.get(i);
            View view;
            if (date.getType() == TYPE_OTHER_MONTH) {
                prevMonthCount++;
                if (!showOtherMonth) {//如果不显示其它月的
                    // A blank placeholder still takes slot i, so grid positions stay aligned. It
                    // gets no tag and no click listener.
                    addView(new View(context), i);
                    continue;
                }
            }
            if (date.getType() == TYPE_OTHER_MONTH + 2) {
                nextMonthCount++;
                if (!showOtherMonth) {
                    addView(new View(context), i);
                    continue;
                }
            }

            // A custom binder is used only when both a layout id and a binder are set, and it must
            // return the solar and lunar TextViews at indices 0 and 1. setItemState later looks
            // views up by R.id.solar_day and R.id.lunar_day, so a custom layout needs those ids
            // too.
            if (itemLayoutRes != 0 && dayViewBinder != null) {
                view = LayoutInflater.from(context).inflate(itemLayoutRes, null);
                TextView[] dayViews = dayViewBinder.findDateViews(view, date);
                solarDay = dayViews[0];
                lunarDay = dayViews[1];
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_month_layout, null);
                solarDay = (TextView) view.findViewById(R.id.solar_day);
                lunarDay = (TextView) view.findViewById(R.id.lunar_day);
            }
            solarDay.setTextColor(solarTextColor);
            solarDay.setTextSize(solarTextSize);
            lunarDay.setTextColor(lunarTextColor);
            lunarDay.setTextSize(lunarTextSize);

            // Other-month cells replace the base colours and sizes with the weekend* values from
            // setStyle.
            if (date.getType() == TYPE_OTHER_MONTH || date.getType() == TYPE_OTHER_MONTH + 2) {
                solarDay.setTextColor(weekendSolarColor);
            }
            if (date.getType() == TYPE_OTHER_MONTH || date.getType() == TYPE_OTHER_MONTH + 2) {
                lunarDay.setTextColor(weekendLunarColor);
            }
            if (date.getType() == TYPE_OTHER_MONTH || date.getType() == TYPE_OTHER_MONTH + 2) {
                solarDay.setTextSize(weekendSolarSize);
            }
            if (date.getType() == TYPE_OTHER_MONTH || date.getType() == TYPE_OTHER_MONTH + 2) {
                lunarDay.setTextSize(weekendLunarSize);
            }
            solarDay.setText(String.valueOf(date.getSolar()[2]));//设置阳历的文字
            if (showLunar) {//如果要显示农历，则设置农历的内容
                // On the first day of a lunar month, the second line shows the month name from
                // getLunar()[0] instead of the day name. The 春节 swap happens only when showHoliday
                // is on.
                if ("初一".equals(date.getLunar()[1])) {//如果是初一，农历月份
                    lunarDay.setText(date.getLunar()[0]);
                    if ("正月".equals(date.getLunar()[0]) && showHoliday) {//农历正月年，改成春节
                        lunarDay.setTextColor(holidayTextColor);
                        lunarDay.setText("春节");
                        lunarDay.setTag("holiday");
                    }
                } else {
                    // Priority for the second line is solar holiday, then lunar holiday, then
                    // solar term, otherwise the lunar day name. The "holiday" tag set by
                    // setHolidayText lets setItemState restore the holiday colour later.
                    if (!TextUtils.isEmpty(date.getSolarHoliday()) && showHoliday) {//阳历节日
                        setHolidayText(date.getSolarHoliday(), lunarDay, date.getType());
                    } else if (!TextUtils.isEmpty(date.getLunarHoliday()) && showHoliday) {//农历节日
                        setHolidayText(date.getLunarHoliday(), lunarDay, date.getType());
                    } else if (!TextUtils.isEmpty(date.getTerm()) && showSolarTerm) {//二十四节气
                        setHolidayText(date.getTerm(), lunarDay, date.getType());
                    } else {
                        lunarDay.setText(date.getLunar()[1]);//显示农历的文字
                    }
                }
            } else {
                lunarDay.setVisibility(GONE);//不显示农历
            }
            // Only type-1 days can match, and the selected flag limits the highlight to the first
            // match. A selectedDate outside the shown month therefore highlights nothing.
            if (!selected && date.getType() == TYPE_CURRENT_MONTH &&//默认选中第一次打开的时间
                    selectedDate[0] == date.getSolar()[0] &&//判断当前的年
                    selectedDate[1] == date.getSolar()[1] &&
                    selectedDate[2] == date.getSolar()[2]) {
                selectedView = view;//被选中的View
                selectedDays.add(date.getSolar()[2]);
                setItemState(view, 1);//设置当前view的状态
                selected = true;
            }

            if (date.getType() == TYPE_CURRENT_MONTH) {//如果是同一个月过去的时间显示成灰色
                view.setTag(date.getSolar()[2]);//这个控件的标签
                // Compares year, then month, then day. For example, with selectedDate on day 10 of
                // the shown month, days 1 to 9 count as past.
                if (date.getSolar()[0] < selectedDate[0] ||//判断年
                        (date.getSolar()[0] == selectedDate[0] && date.getSolar()[1] < selectedDate[1]) ||//判断月
                        (date.getSolar()[0] == selectedDate[0] && date.getSolar()[1] == selectedDate[1] && date.getSolar()[2] < selectedDate[2])) {//判断日
                    if (disablePastDays) {
                        solarDay.setTextColor(lunarTextColor);
                        lunarDay.setTextColor(lunarTextColor);
                        // Disabled past days get tag -1 and no click listener, and findDayView
                        // reports them as null.
                        view.setTag(-1);
                        addView(view, i);
                        continue;
                    }
                }
            }
            view.setOnClickListener(new DayClickListener(this, date));//添加点击事件
            addView(view, i);
        }
        requestLayout();
    }

    /**
     * 设置假日的文字颜色
     */
    private void setHolidayText(String holidayText, TextView textView, int type) {
        // Other-month cells keep their colour; only the text and the holiday tag change.
        textView.setText(holidayText);
        if (type == TYPE_CURRENT_MONTH) {
            textView.setTextColor(holidayTextColor);
        }
        textView.setTag("holiday");
    }

    /**
     * 设置item的状态
     */
    void setItemState(View itemView, int state) {
        // Looks up views by the default ids even when a custom item layout was bound.
        TextView solarDay = (TextView) itemView.findViewById(R.id.solar_day);
        TextView lunarDay = (TextView) itemView.findViewById(R.id.lunar_day);
        solarDay.setTextSize(solarTextSize);
        lunarDay.setTextSize(lunarTextSize);
        // State 0 restores the normal colours and keeps the holiday colour for tagged lunar text.
        // State 1 applies the selected background and text colour. Any other value only resets the
        // text sizes.
        if (state == 0) {
            itemView.setBackgroundResource(0);//设置透明背景
            solarDay.setTextColor(solarTextColor);
            if ("holiday".equals(lunarDay.getTag())) {
                lunarDay.setTextColor(holidayTextColor);
            } else {
                lunarDay.setTextColor(lunarTextColor);
            }
        } else if (state == 1) {
            itemView.setBackgroundResource(selectedBackgroundRes);
            solarDay.setTextColor(selectedTextColor);
            lunarDay.setTextColor(selectedTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);//得出宽度的尺寸
        // Integer division drops the remainder: a width of 700 or 703 both give 100-pixel square
        // cells and a height of 600.
        int cellWidth = width / 7;//一周7天，所以把宽度平均分成7份
        // The height is six cell widths whatever the number of cells.
        int height = cellWidth * 6;//分成六行
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        View view = getChildAt(0);
        // All cells share the first child's measured size, which onMeasure makes equal.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // With exactly 35 cells, a gap of a fifth of the cell width goes between rows. For
        // example, 100-pixel cells give a 20-pixel gap, so the fifth row starts at y = 4 * 120 =
        // 480 and ends at 580, inside the 600-pixel height.
        int space = getChildCount() == 35 ? width / 5 : 0;
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % COLUMNS * width;//计算x的坐标
            int y = i / COLUMNS * (height + space);//计算y的坐标
            getChildAt(i).layout(x, y, x + width, y + height);
        }
    }

    /**
     * 设置被选中日期
     */
    public void setDaySelected(int day, boolean animate) {
        // The old highlight is cleared in both cases. Only when animate is true is a new cell
        // highlighted and stored in selectedView, which becomes null if findDayView returns null.
        if (selectedView != null) {
            setItemState(selectedView, 0);
        }
        if (animate) {
            View view = findDayView(day);//找到day对应的view
            if (view != null) {
                setItemState(view, 1);//设置当前状态
            }
            selectedView = view;
            invalidate();//刷新重绘
        }
    }

    /**
     * 设置日历的选择日期
     */
    public void setSelectedDays(HashSet<Integer> days) {
        // Highlights each requested day that has a selectable cell and adds it to selectedDays.
        // Entries already in selectedDays are kept.
        for (Integer day : days) {
            View view = findDayView(day);
            if (view != null) {
                setItemState(view, 1);
                selectedDays.add(day);
            }
        }
        // Drops the initial highlight of selectedDate's day when the new set leaves it out. For
        // example, with selectedDate on day 10 and days {3, 4}, day 10 is un-highlighted and
        // removed from selectedDays.
        if (selectedDays.contains(selectedDate[2]) && (!days.contains(selectedDate[2]) || days.isEmpty())) {
            setItemState(findDayView(selectedDate[2]), 0);
            selectedDays.remove(selectedDate[2]);
        }
        invalidate();
    }

    private View findDayView(int date) {
        View dayView = null;
        // Searches only the current-month slots between the prevMonthCount leading and
        // nextMonthCount trailing cells, matching the day-number tag set in setDays.
        for (int i = prevMonthCount; i < getChildCount() - nextMonthCount; i++) {
            if ((int) getChildAt(i).getTag() == date) {
                dayView = getChildAt(i);
                break;
            }
        }
        // If no cell matches, it falls back to the month's last-day cell. With 3 leading cells and
        // 30 days, that is child 32.
        if (dayView == null) {
            dayView = getChildAt(monthDayCount + prevMonthCount - 1);
        }
        // A -1 tag marks a disabled past day, which is reported as null.
        return (int) dayView.getTag() == -1 ? null : dayView;//不可选的日期返回null
    }

    /**
     * 设置日历的风格
     */
    public void setStyle(int[] selectedDate, boolean showOtherMonth,
                         boolean showLunar, boolean showHoliday, boolean showSolarTerm, boolean disablePastDays, int solarTextColor, int lunarTextColor,
                         int holidayTextColor, int selectedTextColor, int solarTextSize, int lunarTextSize,
                         int selectedBackgroundRes, int backgroundColor, int weekendSolarColor,
                         int weekendLunarColor, int weekendSolarSize, int weekendLunarSize) {
        // Stores the array reference as given. It needs at least three elements, since setDays
        // reads indices 0 to 2.
        this.selectedDate = selectedDate;
        this.showOtherMonth = showOtherMonth;
        this.showLunar = showLunar;
        this.showHoliday = showHoliday;
        this.showSolarTerm = showSolarTerm;
        this.disablePastDays = disablePastDays;
        this.solarTextColor = solarTextColor;
        this.lunarTextColor = lunarTextColor;
        this.holidayTextColor = holidayTextColor;
        this.selectedTextColor = selectedTextColor;
        this.solarTextSize = solarTextSize;
        this.lunarTextSize = lunarTextSize;
        this.selectedBackgroundRes = selectedBackgroundRes;
        this.backgroundColor = backgroundColor;
        this.weekendSolarColor = weekendSolarColor;
        this.weekendSolarSize = weekendSolarSize;
        this.weekendLunarColor = weekendLunarColor;
        this.weekendLunarSize = weekendLunarSize;
        // Only the background is applied now; the other settings take effect the next time setDays
        // builds the cells.
        setBackgroundColor(backgroundColor);
    }

    /**
     * Both values are read by setDays. A layout id of 0 or a null binder falls back to
     * item_month_layout.
     */
    public void setDayViewBinder(int layoutId, DateViewFinder viewBinder) {
        this.itemLayoutRes = layoutId;
        this.dayViewBinder = viewBinder;
    }
}
