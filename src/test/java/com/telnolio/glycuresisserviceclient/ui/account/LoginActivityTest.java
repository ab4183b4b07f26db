/*
 * Tests LoginActivity against the class's test server with a right password, a wrong one, empty
 * fields and a user already stored. Each test starts signed out. submit builds a fresh screen,
 * fills both fields and taps login, and the server's answer is then awaited with waitFor.
 */
package com.telnolio.glycuresisserviceclient.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telnolio.glycuresisserviceclient.TestApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.sun.net.httpserver.HttpServer;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServerTest;
import com.telnolio.glycuresisserviceclient.TestApp;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {
  @Before
  public void signOut() {
    TestApp.signOut();
  }

  @Test
  public void rightPasswordLandsOnMainWithPatientCache() throws Exception {
    final LoginActivity login = submit("13800000001", "123456");
    // The answer arrives off the main thread, so the started activity is polled for rather than
    // read once.
    Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(login.isFinishing());
    // The patient cache may still be empty when Main is started, so it is awaited on its own.
    waitFor(() -> AppConstants.PATIENT_CACHE.isEmpty() ? null : true);
    assertFalse(Worker.getInstance().isLogout());
    // The IM login ran too, so the chat client's user is the worker's IM name.
    assertEquals(Worker.getInstance().getIm_username(), EMClient.getInstance().getCurrentUser());
  }

  @Test
  public void wrongPasswordStaysWithTheServersMessage() throws Exception {
    final LoginActivity login = submit("13800000001", "wrong");
    String toast = waitFor(() -> ShadowToast.getTextOfLatestToast());
    assertEquals("账号或密码错误", toast);
    assertNull(shadowOf(login).getNextStartedActivity());
    assertFalse(login.isFinishing());
    assertTrue(Worker.getInstance().isLogout());
  }

  @Test
  public void emptyFieldSendsNothing() throws Exception {
    final AtomicInteger requests = new AtomicInteger();
    // This server on a free port counts every request and answers 500 with no body. With api.base
    // pointed at it, any call the app made would land here.
    HttpServer counter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    counter.createContext("/", exchange -> {
      requests.incrementAndGet();
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    counter.start();
    try {
      System.setProperty("api.base", "http://127.0.0.1:" + counter.getAddress().getPort());
      LoginActivity login = submit("13800000001", "");
      assertEquals(login.getString(R.string.login_password_empty), ShadowToast.getTextOfLatestToast());
      submit("", "123456");
      assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
      // Both toasts show straight after the click, so waiting for the client to go idle and one
      // more looper pass only give a stray request time to arrive before the count is read.
      waitFor(() -> TestApp.networkIdle() ? true : null);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, requests.get());
    } finally {
      // stop(0) shuts the counter at once, without waiting for open exchanges.
      counter.stop(0);
    }
  }

  @Test
  public void storedUserSkipsTheForm() throws Exception {
    final LoginActivity first = submit("13800000001", "123456");
    waitFor(() -> shadowOf(first).getNextStartedActivity());
    // The first sign-in left the user stored, so a new screen goes straight to Main.
    final LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    Intent next = waitFor(() -> shadowOf(again).getNextStartedActivity());
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertNull(again.findViewById(R.id.et_phone));
  }

  private static LoginActivity submit(String phone, String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
    ((EditText) login.findViewById(R.id.et_password)).setText(password);
    login.findViewById(R.id.btn_login).performClick();
    // Runs what the click posted on the main looper; network answers come later.
    shadowOf(Looper.getMainLooper()).idle();
    return login;
  }
}
