/*
 * Opens seeded post 9 the way a feed row's comment button does, then checks that tapping its topic
 * label starts TopicNoneActivity. The class extends ServerTest and adds a sign-in before each
 * test.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seeded post in a topic that was closed down. */
@RunWith(RobolectricTestRunner.class)
public class ClosedTopicTest extends ServerTest {
  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  @Test
  public void thePostsTopicLeadsToTheClosedTopicScreen() throws Exception {
    // as a feed row's comment button opens the post (adapter.CommentClickListener)
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetialActivity.class)
        .putExtra("from_circle", true).putExtra("type", 0).putExtra("position", 0)
        .putExtra("newsId", 9).putExtra("role_type_ed", 1).putExtra("from", 600);
    // setup() runs the detail screen through its lifecycle, so loading the post begins here.
    CommentDetialActivity detail = Robolectric.buildActivity(CommentDetialActivity.class, intent).setup().get();
    // Waiting for the post's text makes sure its topic label is bound before it is tapped.
    waitFor(() -> Views.shows(detail, "春节假期也没落下运动") ? true : null);
    detail.findViewById(R.id.tv_topic).performClick();
    assertEquals(TopicNoneActivity.class.getName(), CircleSteps.started(detail).getComponent().getClassName());
  }
}
