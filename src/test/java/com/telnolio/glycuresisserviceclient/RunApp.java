package com.telnolio.glycuresisserviceclient;

import com.telnolio.glycuresisserviceclient.server.TestServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app for a person (not a test): {@code ./run-app.sh}. Starts the test server on
 * 127.0.0.1 (port: -Dserver.port, default 8099), points the app at it through {@code api.base},
 * then runs {@link AppSession} through JUnitCore, since Robolectric only runs inside a JUnit runner.
 */
public class RunApp {
  public static void main(String[] args) throws Exception {
    TestServer server = TestServer.start("127.0.0.1", Integer.getInteger("server.port", 8099));
    System.setProperty("api.base", server.base());
    System.out.println("test server: " + server.base());
    Result result = JUnitCore.runClasses(AppSession.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1); // also ends OkHttp's and the server's threads
  }
}
