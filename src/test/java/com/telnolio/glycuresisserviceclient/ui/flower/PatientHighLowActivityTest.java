/*
 * Tests the list of patients with high or low glucose readings over a chosen span. The list is
 * opened from the patients tab's high link, or directly with type 2 for low readings, and each row
 * gives a name, age with diabetes type, and a reading count. Tapping a row starts that patient's
 * glucose records; picking a longer span from the title's popup reloads the counts.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientHighLowActivityTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void highPatientsOfTheLastWeekOpenTheirGlucoseRecords() throws Exception {
    MainActivity main = PatientListFragmentTest.patientsTab();
    main.findViewById(R.id.tv_high).performClick();
    PatientHighLowActivity high = Screen.follow(main, PatientHighLowActivity.class);
    Screen.waitText(high, "王秀兰");
    // Three texts per patient, with counts falling from 18 to 12 to 2.
    assertEquals(java.util.Arrays.asList("王秀兰", "63岁 2型糖尿病", "18次", "刘思雨", "19岁 1型糖尿病", "12次",
        "孙丽娜", "31岁 妊娠糖尿病", "2次"), Screen.texts(high.mRecyclerviewAttention));
    assertEquals("偏高患者（7天）", high.mTvPatient.getText().toString());
    // The first row is patient 2001, so the started intent must carry id 2001.
    high.mRecyclerviewAttention.getRecyclerView().getChildAt(0).performClick();
    Intent records = Screen.started(high);
    assertEquals(BloodGlucoseRecordsActivity.class.getName(), records.getComponent().getClassName());
    assertEquals(2001, records.getIntExtra("id", 0));
  }

  @Test
  public void aLongerSpanCountsMoreLowReadings() throws Exception {
    // type 2 opens the low-reading list; the first texts read are for the 7-day span.
    PatientHighLowActivity low = Screen.open(PatientHighLowActivity.class, new Intent().putExtra("type", 2));
    Screen.waitText(low, "张建国");
    List<String> week = Screen.texts(low.mRecyclerviewAttention);
    low.mTvPatient.performClick();
    android.widget.ListView days = low.dayPopup.getContentView().findViewById(R.id.lv_selected);
    TestApp.idle();
    // Item 2 of the span popup picks 30 days. The title changes at once, but the rows only change
    // after the reload, so the poll waits until they differ from the 7-day rows.
    days.performItemClick(days.getChildAt(2), 2, 2);
    assertEquals("偏低患者（30天）", low.mTvPatient.getText().toString());
    List<String> month = waitFor(() -> {
      List<String> now = Screen.texts(low.mRecyclerviewAttention);
      return now.equals(week) ? null : now;
    });
    assertEquals(java.util.Arrays.asList("张建国", "71岁 2型糖尿病", "16次", "刘思雨", "19岁 1型糖尿病", "6次"), week);
    // Widening the span from 7 to 30 days raises the counts from 16 to 22 and from 6 to 10.
    assertEquals(java.util.Arrays.asList("张建国", "71岁 2型糖尿病", "22次", "刘思雨", "19岁 1型糖尿病", "10次"), month);
  }
}
