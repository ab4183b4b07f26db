package com.telnolio.glycuresisserviceclient;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app for a person (not a test): {@code ./run-app.sh}. Runs {@link AppSession} through
 * JUnitCore, since Robolectric only runs inside a JUnit runner; the session starts the test server
 * on 127.0.0.1 (port: -Dserver.port, default 8099) and points the app at it through {@code api.base}.
 */
public class RunApp {
  public static void main(String[] args) throws Exception {
    Result result = JUnitCore.runClasses(AppSession.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1); // also ends OkHttp's and the server's threads
  }
}
