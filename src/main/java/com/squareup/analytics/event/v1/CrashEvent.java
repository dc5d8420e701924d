package com.squareup.analytics.event.v1;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A crash, logged synchronously while the process goes down. */
public class CrashEvent extends EventStreamEvent {
  public final String exception_class;
  public final String exception_message;

  private CrashEvent(String value, Throwable throwable) {
    super(EventStream.Name.CRASH, value);
    this.exception_class = throwable.getClass().getName();
    this.exception_message = throwable.getMessage();
  }

  /** A crash in the native (card reader) code. */
  public static CrashEvent posNativeCrash(Throwable throwable) {
    return new CrashEvent("POS Native Crash", throwable);
  }
}
