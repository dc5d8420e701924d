package com.squareup.eventstream;

/** Where the event stream writes what it does: a format string and its arguments. */
public interface EventStreamLog {
  void log(String format, Object... formatArgs);
}
