/*
 * Robolectric test of the my-service screen, run against ServerTest's server. It waits for both
 * order lists to get adapters, lays them out, reads each row's name and the first row's service
 * and price, and taps the first row's chat button. The chat intent must open the chat screen with
 * the patient's id and a chat type of 2.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My service orders, ongoing and ended, and a row's chat button. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void ongoingAndEndedOrdersAndTheChatButton() throws Exception {
    MyServiceActivity service = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
    RecyclerView ongoing = service.findViewById(R.id.rl_service);
    RecyclerView ended = service.findViewById(R.id.rl_end);
    // The adapters are set once the order requests answer, so their presence means both lists have
    // loaded.
    waitFor(() -> ongoing.getAdapter() != null && ended.getAdapter() != null ? true : null);
    layout(ongoing);
    layout(ended);
    // the latest started first; the patient's remark names the row
    assertEquals(names(ongoing), List.of("小刘", "王阿姨"));
    assertEquals(names(ended), List.of("张大爷", "陈先生"));
    assertEquals("1型糖尿病控糖计划",
        ((TextView) ongoing.getChildAt(0).findViewById(R.id.tv_name_service)).getText().toString());
    assertEquals("￥399.00", ((TextView) ongoing.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

    Clicks.tap(ongoing.getChildAt(0).findViewById(R.id.ll_chat));
    Intent chat = shadowOf(service).getNextStartedActivity();
    assertEquals(MyChatBackupActivity.class.getName(), chat.getComponent().getClassName());
    // The patient's id is passed as a string extra and the chat type as an int.
    assertEquals("90002003", chat.getStringExtra("userId"));
    assertEquals(2, chat.getIntExtra("chatType", 0));
  }

  /**
   * A height of 2000 pixels is enough for every row to become a child, so names can read the
   * children in adapter order.
   */
  private static void layout(RecyclerView list) {
    list.measure(0, 0);
    list.layout(0, 0, 480, 2000);
  }

  /**
   * Reads tv_expert_name from each laid-out child in turn; with every row laid out, this order is
   * the adapter's order.
   */
  private static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_expert_name)).getText().toString());
    }
    return names;
  }
}
