/*
 * An event-stream timing record for one step of saving or restoring a persistent bundle: which
 * step it was, how many milliseconds it took and how many bytes were involved.
 */
package com.squareup.persistentbundle;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** How long one step of saving or restoring a persistent bundle took. */
public class PersistentBundleTimingEvent extends EventStreamEvent {
  public enum EventType {
    START,
    SERIALIZE,
    PERSIST
  }

  public final String event_type;
  public final long duration_ms;
  public final int bytes;

  public PersistentBundleTimingEvent(EventType eventType, long durationMillis, int bytes) {
    super(EventStream.Name.TIMING, "Persistent Bundle Timing");
    // Stored as the constant's name, e.g. "SERIALIZE".
    this.event_type = eventType.name();
    this.duration_ms = durationMillis;
    this.bytes = bytes;
  }
}
