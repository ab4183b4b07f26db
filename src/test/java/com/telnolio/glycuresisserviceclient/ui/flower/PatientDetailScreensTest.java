/*
 * Tests screens the patient overview leads to. Each is opened directly with the extra it reads:
 * basic information and the health record with patient 2001, service orders with the same id, and
 * a service detail with an order number. Each test waits until a field filled from the server
 * response is non-empty, then reads text views straight from the activity's fields. value() reads
 * the value text of an item layout, and stars() reads the rating held by the custom rating bar
 * inside an item.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens the overview opens for 王秀兰 (user 2001): basic information, health record, services. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailScreensTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void basicInformationShowsTheProfileAndBmi() throws Exception {
    BaseInfomationActivity info = Screen.open(BaseInfomationActivity.class, new Intent().putExtra("PATIENT_ID", 2001));
    // BMI is waited on as the sign that the profile response has been bound.
    waitFor(() -> info.tvBmi.getText().length() > 0 ? true : null);
    assertEquals("基本信息", info.tvCenter.getText().toString());
    // BMI 26.4 follows from 66 kg divided by 1.58 m squared: 66 / 2.4964 ≈ 26.44, shown with one
    // decimal.
    assertEquals(Arrays.asList("王秀兰", "女", "1963-04-12", "158cm", "66kg", "26.4", "轻体力劳动"),
        Arrays.asList(info.tvName.getText().toString(), info.tvSex.getText().toString(), info.tvBirthday.getText().toString(),
            info.tvBodyHeight.getText().toString(), info.tvBodyWeight.getText().toString(), info.tvBmi.getText().toString(),
            info.tvLabourIntensity.getText().toString()));
  }

  @Test
  public void healthRecordShowsDiagnosisTreatmentAndHabits() throws Exception {
    SGlucoseRecordActivity health = Screen.open(SGlucoseRecordActivity.class, new Intent().putExtra("id", 2001));
    // Treatment text is waited on as the sign that the health record response has been bound.
    waitFor(() -> health.tvTreatment.getText().length() > 0 ? true : null);
    assertEquals(Arrays.asList("2型糖尿病", "2012", "口服降糖药+胰岛素", "142/88 mmHg", "高血压", "否", "否"),
        Arrays.asList(health.tvGlucoseType.getText().toString(), health.tvDefiniteDiagnosis.getText().toString(),
            health.tvTreatment.getText().toString(), health.tvNearBloodPressure.getText().toString(),
            health.tvOtherDisease.getText().toString(), health.tvIsDrink.getText().toString(), health.tvIsSomke.getText().toString()));
  }

  @Test
  public void serviceOrdersSplitIntoCurrentAndHistoryAndOpenTheirDetail() throws Exception {
    ServiceSitActivity services = Screen.open(ServiceSitActivity.class, new Intent().putExtra("id", 2001));
    TextView nutrition = Screen.waitText(services, "控糖营养方案");
    // A negative n gives a future date. The current service therefore runs from five days ago to
    // 25 days ahead, a 30-day span.
    String started = BloodGlucoseRecordsActivityTest.day(5);
    String ends = BloodGlucoseRecordsActivityTest.day(-25);
    // The first five texts are the current-service header, its date span, name and price, then the
    // history header.
    assertEquals(Arrays.asList("当前服务", started + " 至 " + ends, "图文咨询（30天）", "￥99.00", "服务历史"),
        Screen.texts(services.mRlService).subList(0, 5));
    // The current order and the history orders are kept in two lists; index 1 of each, plus index
    // 2 of the history, are checked by name.
    assertEquals(Arrays.asList("图文咨询（30天）", "控糖营养方案", "图文咨询（7天）"), Arrays.asList(services.serviceList.get(1).name,
        services.selectedServiceList.get(1).name, services.selectedServiceList.get(2).name));
    View row = nutrition;
    while (row.getParent() != services.mRlService) row = (View) row.getParent();
    row.performClick();
    ServiceDetailsActivity detail = Screen.follow(services, ServiceDetailsActivity.class);
    waitFor(() -> value(detail.order_price).length() > 0 ? true : null);
    assertEquals(Arrays.asList("营养服务", "控糖营养方案", "￥299.00"),
        Arrays.asList(value(detail.service_type), value(detail.program_name), value(detail.order_price)));
    assertEquals("医生很耐心，饮食方案很实用", detail.tv_evaluation.getText().toString());
    assertEquals(View.VISIBLE, detail.ll_have.getVisibility());
    // Each rating is read from its own item: overall 4.5, then attitude, reply speed and problem
    // solving at 5, 5 and 4.
    assertEquals(4.5f, stars(detail.integrated_evaluation), 0f);
    assertEquals(Arrays.asList(5f, 5f, 4f), Arrays.asList(stars(detail.service_attitude), stars(detail.reply_speed),
        stars(detail.solve_problem)));
  }

  @Test
  public void anOrderWithoutEvaluationSaysSo() throws Exception {
    // This order has no evaluation: the no-evaluation notice shows, the ratings block is hidden,
    // and so is the program name for this service type.
    ServiceDetailsActivity detail = Screen.open(ServiceDetailsActivity.class, new Intent().putExtra("order_sn", "SO202600001"));
    waitFor(() -> value(detail.order_price).length() > 0 ? true : null);
    assertEquals("图文咨询", value(detail.service_type));
    assertEquals(View.GONE, detail.program_name.getVisibility());
    assertEquals(View.VISIBLE, detail.no_evaluation.getVisibility());
    assertEquals(View.GONE, detail.ll_have.getVisibility());
  }

  @Test
  public void serviceConditionOpensWithItsTitle() {
    // Opened with no extras, only the title set by the screen itself is checked.
    ServiceConditionActivity condition = Screen.open(ServiceConditionActivity.class, new Intent());
    assertEquals("服务情况", condition.tvCenter.getText().toString());
  }

  static String value(View item) {
    // Detail items share a layout whose value text view is tv_item_value.
    return ((TextView) item.findViewById(R.id.tv_item_value)).getText().toString();
  }

  static float stars(View item) throws Exception {
    // getDeclaredField finds only fields declared on RatingBar itself, and setAccessible lets the
    // value be read whatever its access.
    Field rating = com.telnolio.glycuresisserviceclient.custom.RatingBar.class.getDeclaredField("starRating");
    rating.setAccessible(true);
    return rating.getFloat(item.findViewById(R.id.room_ratingbar));
  }
}
