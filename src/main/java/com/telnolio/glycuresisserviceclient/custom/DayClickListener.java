/*
 * Handles a tap on one day cell of a MonthGridView, reaching the CalendarView's listeners and
 * month navigation through the grid's parent. With a DateSelectListener registered, a day of the
 * shown month toggles in the grid's selectedDays. Without one, the tapped day becomes the single
 * highlighted selectedView. Taps on neighbouring-month days record the day, move the calendar one
 * month back or forward, then notify the click listener.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.listener.DateClickListener;
import com.telnolio.glycuresisserviceclient.listener.DateSelectListener;

/**
 * Item的点击事件
 */

class DayClickListener implements View.OnClickListener {
    final MonthGridView monthView;
    final DateBean date;

    DayClickListener(MonthGridView monthView, DateBean date) {
        this.monthView = monthView;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        int day = date.getSolar()[2];//获得对应的日期，
        // Requires the grid's direct parent to be a CalendarView, or this cast fails.
        CalendarView calendarView = (CalendarView) monthView.getParent();//获得当前的日历View
        DateClickListener clickListener = calendarView.getItemClickListener();//设置的监听器
        DateSelectListener selectListener = calendarView.getItemChooseListener();

        if (date.getType() == 1) {
            if (selectListener != null) {//调用选择
                boolean selected;
                // Multi-select toggle: tapping day 12 while selectedDays holds {5, 12} clears its
                // highlight and leaves {5}, and tapping it again adds it back.
                if (monthView.selectedDays.contains(day)) {
                    monthView.setItemState(v, 0);
                    monthView.selectedDays.remove(day);
                    selected = false;
                } else {
                    monthView.setItemState(v, 1);
                    monthView.selectedDays.add(day);
                    selected = true;
                }
                calendarView.updateChosenDays(day, selected);
                selectListener.onDateSelected(v, date, selected);//调用选择
            } else {
                // Single-select: the previous cell is un-highlighted before the new one is marked,
                // so only one cell stays highlighted.
                calendarView.setLastClickDay(day);
                if (monthView.selectedView != null) {//如果有选中的view
                    monthView.setItemState(monthView.selectedView, 0);
                }
                monthView.setItemState(v, 1);
                monthView.selectedView = v;//赋值给当前view
                if (clickListener != null) {//判断有没有点击监听
                    clickListener.onDateClick(v, date);
                }
            }
        } else if (date.getType() == 0) {
            calendarView.setLastClickDay(day);
            calendarView.lastMonth();
            if (clickListener != null) {
                clickListener.onDateClick(v, date);
            }
        } else if (date.getType() == 2) {
            calendarView.setLastClickDay(day);
            calendarView.nextMonth();
            if (clickListener != null) {
                clickListener.onDateClick(v, date);
            }
        }
    }
}
