package com.telnolio.glycuresisserviceclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.server.TestServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * What the job tests share: the test server (fresh per test class), the seeded expert signed in
 * through the app's own Worker and IM login, and waiting on the main looper.
 */
public final class TestApp {
  public static final String PHONE = "13800000001";
  public static final String PASSWORD = "123456";

  public static TestServer server;

  private TestApp() {
  }

  /** Starts a fresh test server and points the app at it; call from @BeforeClass. */
  public static TestServer startServer() {
    server = TestServer.start("127.0.0.1", 0);
    System.setProperty("api.base", server.base());
    return server;
  }

  /** Call from @AfterClass. */
  public static void stopServer() {
    server.stop();
  }

  /** Clears what outlives a test's application: the signed-in user and the patient cache. */
  public static void signOut() {
    System.setProperty("api.base", server.base());
    Worker.getInstance().clearUser();
    AppConstants.PATIENT_CACHE.clear();
  }

  /** Signs the seeded expert in as LoginActivity does, and waits for the patient cache. */
  public static Worker signIn() throws Exception {
    signOut();
    HttpURLConnection http = (HttpURLConnection) new URL(server.base() + "/expert/login").openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    try (OutputStream out = http.getOutputStream()) {
      out.write(("phone=" + PHONE + "&passwd=" + PASSWORD).getBytes(StandardCharsets.UTF_8));
    }
    String body;
    try (InputStream in = http.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
      body = scanner.useDelimiter("\\A").next();
    }
    Worker.getInstance().initworker(new JSONObject(body).getJSONObject("result").toString());
    Worker worker = Worker.getInstance();
    EMClient.getInstance().login(worker.getIm_username(), worker.getIm_password(), new EMCallBack() {
      public void onSuccess() {
      }

      public void onError(int code, String message) {
      }

      public void onProgress(int progress, String status) {
      }
    });
    waitFor(() -> AppConstants.PATIENT_CACHE.isEmpty() ? null : true);
    return worker;
  }

  /** Runs what is due on the main looper. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the answer is non-null (10 s at most). */
  public static <T> T waitFor(Callable<T> answer) throws Exception {
    long deadline = System.currentTimeMillis() + 10_000;
    T value = answer.call();
    while (value == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      idle();
      value = answer.call();
    }
    if (value == null) throw new AssertionError("timed out");
    return value;
  }
}
