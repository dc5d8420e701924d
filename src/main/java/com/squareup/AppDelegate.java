package com.squareup;

import com.squareup.log.OhSnapLogger;

/** The application's delegate, found through the application context's system services. */
public interface AppDelegate {
  /** The logged-in scope's component, as {@code componentClass}. */
  <T> T getLoggedInComponent(Class<T> componentClass);

  OhSnapLogger getOhSnapLogger();

  final class Locator {
    /** The system-service name under which the application hands out its delegate. */
    public static final String SERVICE_NAME = AppDelegate.class.getName();

    private Locator() {
    }

    public static boolean isAppDelegateService(String name) {
      return SERVICE_NAME.equals(name);
    }
  }
}
