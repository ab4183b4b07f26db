package com.telnolio.glycuresisserviceclient;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class with its own test server, the app pointed at it. */
public abstract class ServerTest {
  @BeforeClass
  public static void startServer() {
    TestApp.startServer();
  }

  @AfterClass
  public static void stopServer() {
    TestApp.stopServer();
  }
}
