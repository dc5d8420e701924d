package com.squareup.log;

/** A short diagnostic log kept with crash reports. */
public interface OhSnapLogger {
  enum EventType {
    API,
    BUS,
    CAMERA,
    CRASH_REPORTER,
    CREATE,
    DESTROY_SCOPE,
    LOG_OUT,
    MINESWEEPER,
    NAVIGATION,
    NATIVE_LIBRARY,
    ON_SAVE,
    QUEUE,
    RESUME,
    SAMSUNG_CRASH,
    WARNING
  }

  void log(EventType eventType, String message);

  /** Like {@link #log} but keeps the message whole, however long. */
  void logFull(EventType eventType, String message);
}
