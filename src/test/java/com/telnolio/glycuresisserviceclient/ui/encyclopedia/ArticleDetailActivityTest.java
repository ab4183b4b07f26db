/*
 * Opens the article page with the extras an article list passes and checks the title and the URL
 * loaded into the WebView. Because the WebView runs no script, the page's requests are fed
 * straight into the bridge's handleJsCall as URLs whose query selects the action. The tests cover
 * opening another article, viewing a user's homepage, the keyboard flag that leads to login,
 * sharing with storage permission granted, and the login redirect once signed out. One test denies
 * phone-state permission to check that the device model still reaches the URL.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.ShareJsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The article page in the WebView and the page's JS bridge ("AndroidWebView"). Robolectric's
 * WebView runs no script, so the page's calls are made through the bridge's Java entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest extends ServerTest {
  /**
   * Base URL for the simulated page calls; only the query string after it varies.
   */
  private static final String PAGE = "http://127.0.0.1/article/index.html";

  @Before
  public void signIn() throws Exception {
    TestApp.signIn();
  }

  /**
   * Both fields are set by open(), so each test must call it first.
   */
  private ArticleDetailActivity detail;
  private ShareJsBridge bridge;

  /** Opens an article as the 运动 list does. */
  private void open() {
    // classifyId "2" is what ends the loaded URL with type=2.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
        .putExtra("articleId", "111").putExtra("titleStr", "餐后散步多久合适")
        .putExtra("imgUrl", TestApp.server.base() + "/img/article_111.png").putExtra("classifyId", "2");
    detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    WebView webView = (WebView) detail.findViewById(R.id.webView);
    // Fetched under the same name the page script uses, so the tests call the object the activity
    // registered.
    bridge = (ShareJsBridge) shadowOf(webView).getJavascriptInterface("AndroidWebView");
  }

  @Test
  public void loadsTheArticlePage_andThePageOpensAnotherArticle() {
    open();
    assertEquals("百科", ((TextView) detail.findViewById(R.id.tv_center)).getText().toString());
    String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
    // The URL carries artId from the extra, the signed-in user's key and systemName. The text
    // after systemName varies with the device, so only the start and the end are compared.
    assertTrue(url, url.startsWith(AppConstants.ApiUrls.API_HOST + "/article/index.html?appVersion=1.0&artId=111&key="
        + Worker.getInstance().getUser_key() + "&systemName="));
    assertTrue(url, url.endsWith("&type=2"));

    // artId, img and t become the next activity's articleId, imgUrl and titleStr.
    bridge.handleJsCall(PAGE + "?artId=127&img=" + TestApp.server.base() + "/img/article_127.png&cid=4&t=糖尿病足的日常检查");
    Intent next = shadowOf(detail).getNextStartedActivity();
    assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("127", next.getStringExtra("articleId"));
    assertEquals("糖尿病足的日常检查", next.getStringExtra("titleStr"));
    assertEquals(TestApp.server.base() + "/img/article_127.png", next.getStringExtra("imgUrl"));
  }

  @Test
  public void opensWithoutPhoneStatePermission_sendingTheModel() {
    // Without READ_PHONE_STATE, the page must still open and still report a systemName.
    shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
        .setReadPhoneStatePermission(false);
    open();
    String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
    // Matching between "&" marks checks that the model is the whole systemName value.
    assertTrue(url, url.contains("&systemName=" + Build.MODEL + "&"));
  }

  @Test
  public void bridgeOpensHomepageOrLogin_andSharesThroughUmeng() throws Exception {
    open();
    // type=1 with id 2001 opens that user's homepage with role_type 1. The default of 0 makes a
    // missing extra fail.
    bridge.handleJsCall(PAGE + "?type=1&id=2001");
    Intent homepage = shadowOf(detail).getNextStartedActivity();
    assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
    assertEquals(2001, homepage.getIntExtra("user_id", 0));
    assertEquals(1, homepage.getIntExtra("role_type", 0));

    bridge.handleJsCall(PAGE + "?keyboard=1");
    // keyboard=1 starts nothing while signed in; keyboard=0 starts LoginActivity.
    assertNull(shadowOf(detail).getNextStartedActivity());
    bridge.handleJsCall(PAGE + "?keyboard=0");
    assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

    // With storage granted the share panel opens; the stand-in answers that nothing was shared.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    bridge.handleJsCall(PAGE + "?share=111");
    // The share result is reported by a toast, so the test waits until one appears.
    assertEquals("新浪微博分享取消", waitFor(() -> ShadowToast.getTextOfLatestToast()));

    // Signed out, a homepage link asks to log in instead.
    TestApp.signOut();
    // Once signed out, the same homepage link starts LoginActivity instead.
    bridge.handleJsCall(PAGE + "?type=1&id=2001");
    assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
  }
}
