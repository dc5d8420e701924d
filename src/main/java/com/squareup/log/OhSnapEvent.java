package com.squareup.log;

/** One breadcrumb of the diagnostic log kept with crash reports. */
public class OhSnapEvent {
  /** The screen orientation when the event happened. */
  public enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
  }

  public final OhSnapLogger.EventType eventType;
  public final Orientation orientation;
  public final String message;
  public final long timeMillis;

  public OhSnapEvent(OhSnapLogger.EventType eventType, Orientation orientation, String message) {
    this.eventType = eventType;
    this.orientation = orientation;
    this.message = message;
    this.timeMillis = System.currentTimeMillis();
  }

  @Override public String toString() {
    return eventType + " (" + orientation + "): " + message;
  }
}
