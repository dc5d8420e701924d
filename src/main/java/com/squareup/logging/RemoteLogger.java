package com.squareup.logging;

/** Sends warnings to the crash/diagnostics service. */
public interface RemoteLogger {
  void w(Throwable throwable, String message);
}
