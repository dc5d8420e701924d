/*
 * Carries an event's name, value and optional detail. The three are transient, so Gson's
 * reflection skips them and only subclass fields become the JSON details.
 */
package com.squareup.eventstream.v1;

/**
 * One analytics event. Subclasses add public fields, which are sent as the event's JSON details.
 */
public class EventStreamEvent {
  private final transient EventStream.Name name;
  private final transient String value;
  private final transient String detail;

  public EventStreamEvent(EventStream.Name name, String value) {
    this(name, value, null);
  }

  public EventStreamEvent(EventStream.Name name, String value, String detail) {
    if (name == null) throw new NullPointerException("name");
    if (value == null) throw new NullPointerException("value");
    this.name = name;
    this.value = value;
    this.detail = detail;
  }

  public EventStream.Name getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public String getDetail() {
    return detail;
  }

  /**
   * TAP with value "pay" prints TAP: pay, or TAP: pay (x) when detail is "x".
   */
  @Override public String toString() {
    return name + ": " + value + (detail == null ? "" : " (" + detail + ")");
  }
}
