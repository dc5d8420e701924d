/*
 * Implements Analytics by writing each event, name or key/value list to Timber at debug level, so
 * nothing is sent anywhere else. setUser and clearUser do nothing, since the class keeps no state.
 */
package com.squareup.analytics;

import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.eventstream.v2.AppEvent;

import java.util.Arrays;

import javax.inject.Inject;

import shadow.timber.log.Timber;

/** Analytics that go to the local log only: no event leaves the device. */
public final class LogcatAnalytics implements Analytics {
  @Inject public LogcatAnalytics() {
  }

  @Override public void logEvent(EventStreamEvent event) {
    Timber.d("%s", event);
  }

  @Override public void logEvent(AppEvent event) {
    // App events print their catalog name first, then the event itself.
    Timber.d("%s %s", event.getCatalogName(), event);
  }

  @Override public void logCrashSync(EventStreamEvent event) {
    Timber.d("%s", event);
  }

  @Override public void logAction(RegisterActionName actionName) {
    Timber.d("%s", actionName);
  }

  @Override public void logTap(RegisterTapName tapName) {
    Timber.d("%s", tapName);
  }

  @Override public void logView(RegisterViewName viewName) {
    Timber.d("%s", viewName);
  }

  @Override public void logError(RegisterErrorName errorName) {
    Timber.d("%s", errorName);
  }

  @Override public void log(String name, String... keysAndValues) {
    // Arrays.toString prints the alternating pairs as one list, for example [connected, true,
    // network_type, NONE].
    Timber.d("%s %s", name, Arrays.toString(keysAndValues));
  }

  @Override public void setUser(String userToken, String merchantToken, String countryCode) {
  }

  @Override public void clearUser() {
  }
}
