package com.squareup.analytics;

import com.squareup.http.HttpProfiler;
import javax.inject.Inject;

/** The {@link HttpProfiler} that logs what it measures to analytics. */
public class LoggingHttpProfiler implements HttpProfiler<Long> {
  @Inject public LoggingHttpProfiler() {
  }
}
