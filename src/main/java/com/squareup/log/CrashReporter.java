package com.squareup.log;

/** The crash reporting service. */
public interface CrashReporter {
  /** Adds a breadcrumb to the next crash report. */
  void log(OhSnapEvent event);

  /** Reports a native crash captured by Crashnado, with the logs kept for it. */
  void crashnadoMiniDump(Throwable throwable, String context, String logs);
}
