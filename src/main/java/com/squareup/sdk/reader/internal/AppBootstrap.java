package com.squareup.sdk.reader.internal;

/**
 * The application-side object Reader SDK starts from: it hands out the SdkFactory of the running
 * app scope, or null once that scope has been destroyed.
 */
public interface AppBootstrap {

  SdkFactory getSdkFactory();

  /** SystemClock.uptimeMillis() when the process started. */
  long getProcessStartupUptime();

  boolean isLoggedIn();
}
