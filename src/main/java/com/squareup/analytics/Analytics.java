package com.squareup.analytics;

import com.squareup.eventstream.CommonProperties;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.eventstream.v2.AppEvent;

/** Where the app's analytics events go. */
public interface Analytics extends CommonProperties {
  void logEvent(EventStreamEvent event);

  /** Logs an event of the second event stream (its catalog names where it goes). */
  void logEvent(AppEvent event);

  /** Logs the event and blocks until it is stored, for use while the process is dying. */
  void logCrashSync(EventStreamEvent event);

  void logAction(RegisterActionName actionName);

  void logTap(RegisterTapName tapName);

  void logView(RegisterViewName viewName);

  void logError(RegisterErrorName errorName);

  /** Logs a named event with key/value pairs given alternately. */
  void log(String name, String... keysAndValues);

  void setUser(String userToken, String merchantToken, String countryCode);

  void clearUser();
}
