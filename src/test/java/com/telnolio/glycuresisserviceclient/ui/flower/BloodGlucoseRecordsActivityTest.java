/*
 * Opens the blood-glucose records of user 2001 and checks the default range from six days ago to
 * today. For that range it checks one row per day, each reading in its meal slot's column and
 * coloured by that slot's limits, and the high, normal and low legend with its pie. Later tests
 * pick dates through the dialog's calendar listener to check that future dates and reversed ranges
 * are refused while a narrower range reloads. The line chart is compared with the server's seeded
 * readings, and a paged calendar month is checked for its leading days. The static helpers wait
 * for loading, read table cells and legend rows, and format days relative to today.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.adapter.CustomViewPagerAdapter;
import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.custom.CalendarView;
import com.telnolio.glycuresisserviceclient.custom.MonthGridView;
import com.telnolio.glycuresisserviceclient.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BloodGlucoseRecordsActivityTest extends ServerTest {
  /**
   * yyyy-MM-dd. substring(5) leaves MM-dd, the form the table's first column shows.
   */
  static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /** 王秀兰's records, as the overview and the high/low list open them. */
  static BloodGlucoseRecordsActivity records() throws Exception {
    // Id 2001 is the same user_id the line-chart test filters the seeded readings by.
    BloodGlucoseRecordsActivity records = Screen.open(BloodGlucoseRecordsActivity.class, new Intent().putExtra("id", 2001));
    // The table is ready once a row exists and its tv_2 cell has text.
    waitFor(() -> records.mLvGlucoseRecord.getChildCount() > 0 && cell(records, 0, R.id.tv_2).length() > 0 ? true : null);
    // This inverts the usual test: it waits until the high legend's percentage is no longer "0%",
    // that is, until the counts have been filled in.
    waitFor(() -> legend(records.linear_high).get(1).equals("0%") ? null : true);
    return records;
  }

  static String cell(BloodGlucoseRecordsActivity records, int row, int id) {
    // Idles first so cells bound after the latest answer are read.
    TestApp.idle();
    return ((TextView) records.mLvGlucoseRecord.getChildAt(row).findViewById(id)).getText().toString();
  }

  static List<String> legend(LinearLayout row) {
    // Children 0 and 2 are the count and the percentage.
    return Arrays.asList(((TextView) row.getChildAt(0)).getText().toString(), ((TextView) row.getChildAt(2)).getText().toString());
  }

  static String day(int daysAgo) {
    // A negative daysAgo gives a future day.
    return DAY.format(DateUtils.addDays(new Date(), -daysAgo));
  }

  /** Picks a day in the date dialog the field opens, as a tap on that day does. */
  static void pick(BloodGlucoseRecordsActivity records, TextView field, int daysAgo) {
    field.performClick();
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, -daysAgo);
    DateBean date = new DateBean();
    // Calendar.MONTH is zero-based, so 1 is added for setSolar.
    date.setSolar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendar);
    // Calls the calendar's date listener directly with the built day, since no real cell is
    // tapped.
    calendar.getItemClickListener().onDateClick(null, date);
  }

  @Test
  public void theLastWeekShowsByMealSlotWithItsPie() throws Exception {
    BloodGlucoseRecordsActivity records = records();
    assertEquals("血糖记录表", records.mTvCenter.getText().toString());
    // Seven days, six days ago through today inclusive, so 7 rows follow.
    assertEquals(day(6), records.mTvBeginDate.getText().toString());
    assertEquals(day(0), records.mTvEndDate.getText().toString());
    assertEquals(7, records.recordAdapter.getCount());
    // Row 0 is today, so the newest day comes first.
    assertEquals(day(0).substring(5), cell(records, 0, R.id.tv_0));
    // 18 high and 13 normal of 31 readings: 18/31 = 58.06% shows as 58.1%, and 13/31 = 41.9%.
    assertEquals(Arrays.asList("18次", "58.1%"), legend(records.linear_high));
    assertEquals(Arrays.asList("13次", "41.9%"), legend(records.mLinearNormal));
    assertEquals(Arrays.asList("0次", "0.0%"), legend(records.mLinearLow));
    // The pie keeps three entries even though the low count is 0.
    assertEquals(3, records.piechart.getData().getDataSet().getEntryCount());
  }

  /** Yesterday's readings land in their slots' columns, coloured by each slot's own limits. */
  @Test
  public void eachReadingSitsInItsMealSlotColumn() throws Exception {
    BloodGlucoseRecordsActivity records = records();
    int[] cells = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8};
    // Slots 1 to 8 map to tv_1 to tv_8. An empty string means yesterday has no reading in that
    // slot.
    String[] values = {"", "8.8", "9.7", "", "11.7", "", "11.1", "7.6"};
    assertEquals(day(1).substring(5), cell(records, 1, R.id.tv_0));
    for (int i = 0; i < cells.length; i++) assertEquals("slot " + (i + 1), values[i], cell(records, 1, cells[i]));
    int red = records.getResources().getColor(R.color.red_pie);
    int green = records.getResources().getColor(R.color.green_pie);
    View yesterday = records.mLvGlucoseRecord.getChildAt(1);
    // 8.8 is red before breakfast while 9.7 after breakfast is green, so the limits cannot be one
    // shared pair.
    assertEquals("8.8 before breakfast is high", red, ((TextView) yesterday.findViewById(R.id.tv_2)).getCurrentTextColor());
    assertEquals("9.7 after breakfast is normal", green, ((TextView) yesterday.findViewById(R.id.tv_3)).getCurrentTextColor());
  }

  @Test
  public void aNarrowerRangeReloadsAndWrongRangesAreRefused() throws Exception {
    BloodGlucoseRecordsActivity records = records();
    // -1 is tomorrow and is refused. An end 8 days back would come before the begin date 6 days
    // back and is refused too.
    pick(records, records.mTvBeginDate, -1);
    Screen.toast("不能选择未来的日期");
    pick(records, records.mTvEndDate, 8);
    Screen.toast("开始日期不能晚于结束日期");
    // After both refusals the range and the row count are unchanged.
    assertEquals(day(6), records.mTvBeginDate.getText().toString());
    assertEquals(day(0), records.mTvEndDate.getText().toString());
    assertEquals(7, records.recordAdapter.getCount());

    // A begin two days back gives 3 rows: days 2, 1 and 0.
    pick(records, records.mTvBeginDate, 2);
    waitFor(() -> records.recordAdapter.getCount() == 3 ? true : null);
    waitFor(() -> legend(records.linear_high).get(0).equals("7次") ? true : null);
    // 7 high and 4 normal make 11 readings, and 4/11 = 36.4%.
    assertEquals(Arrays.asList("4次", "36.4%"), legend(records.mLinearNormal));
    assertEquals(day(2).substring(5), cell(records, 2, R.id.tv_0));
  }

  /** The line chart holds the last 30 days' readings at the current time point, x = days before today. */
  @Test
  public void theLineChartShowsThirtyDaysOfTheCurrentTimePoint() throws Exception {
    BloodGlucoseRecordsActivity records = records();
    // The chart follows the time slot the current time falls in.
    String slot = DateUtils.getTimePointNameForWeb(new Date());
    List<String> expected = new java.util.ArrayList<>();
    for (com.google.gson.JsonElement seeded : TestApp.server.state().section("records").getAsJsonArray("glucose")) {
      com.google.gson.JsonObject g = seeded.getAsJsonObject();
      // This reads the server's seeded glucose readings for user 2001 in the current slot from the
      // last 30 days. Each is written as "x:y", where x is minus days_ago.
      if (g.get("user_id").getAsInt() == 2001 && slot.equals(g.get("time_slot").getAsString()) && g.get("days_ago").getAsInt() < 30)
        expected.add(-g.get("days_ago").getAsInt() + ":" + Float.parseFloat(g.get("glucose").getAsString()));
    }
    com.github.mikephil.charting.data.LineData data = waitFor(() -> records.line_chart.getData());
    List<String> shown = new java.util.ArrayList<>();
    // The entries are reduced to the same "x:y" form; the cast drops the fraction of x.
    for (com.github.mikephil.charting.data.Entry e : data.getDataSetByIndex(0).getValues()) shown.add((int) e.getX() + ":" + e.getY());
    // Both lists are sorted, so only the set of points is compared, not their order.
    java.util.Collections.sort(expected);
    java.util.Collections.sort(shown);
    assertEquals(expected, shown);
    // x = -1 is formatted as yesterday in MM/dd form.
    assertEquals(day(1).substring(5).replace('-', '/'), records.line_chart.getXAxis().getValueFormatter().getFormattedValue(-1f, null));
  }

  /** Paged back to January 2022, the date dialog opens on 26 December, which is no holiday. */
  @Test
  public void theDaysBeforeAMonthShowTheirOwnHolidays() throws Exception {
    BloodGlucoseRecordsActivity records = records();
    records.mTvBeginDate.performClick();
    CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendar);
    // Pages are indexed by month counted from January 1900: (2022 - 1900) × 12 = 1464.
    int january2022 = (2022 - 1900) * 12;
    calendar.setCurrentItem(january2022, false);
    TestApp.idle();
    MonthGridView month = ((CustomViewPagerAdapter) calendar.getAdapter()).getActiveViews().get(january2022);
    // The grid's first cell comes before 1 January 2022. It must show 26 from December, with that
    // day's own lunar text.
    assertEquals("26", ((TextView) month.getChildAt(0).findViewById(R.id.solar_day)).getText().toString());
    assertEquals("廿三", ((TextView) month.getChildAt(0).findViewById(R.id.lunar_day)).getText().toString());
  }
}
