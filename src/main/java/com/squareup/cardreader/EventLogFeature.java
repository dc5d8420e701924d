/*
 * Wraps one reader's native event log handle. initialize creates the handle against the reader's
 * native pointer and registers this object for callbacks. Each entry then arrives at
 * onEventLogEntry, which wraps it in a FirmwareEventLog for the single listener.
 * resetEventLogFeature releases the handle so that initialize can run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_eventlog_t;
import javax.inject.Provider;

/** The reader's firmware event log, which the reader sends entry by entry. */
public class EventLogFeature {
  public interface EventLogFeatureListener {
    void onEventLogReceived(ReaderEventLogger.FirmwareEventLog firmwareEventLog);
  }

  private final Provider<CardReaderPointer> cardReader;
  private final EventlogFeatureNativeInterface eventlogNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_eventlog_t eventlog;
  private EventLogFeatureListener listener;

  public EventLogFeature(Provider<CardReaderPointer> cardReader,
      EventlogFeatureNativeInterface eventlogNative) {
    this.cardReader = cardReader;
    this.eventlogNative = eventlogNative;
  }

  public void initialize(EventLogFeatureListener listener) {
    // Throws on a second initialize before the listener is checked, so the first handle and
    // listener stay in place.
    if (eventlog != null) {
      throw new IllegalStateException("EventLogFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    eventlog = eventlogNative.eventlog_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetEventLogFeature() {
    if (eventlog != null) {
      // Terminated before it is freed, and the field is then cleared so a later initialize is
      // allowed.
      eventlogNative.cr_eventlog_term(eventlog);
      eventlogNative.cr_eventlog_free(eventlog);
      eventlog = null;
      listener = null;
    }
  }

  // Invoked from native code, once per log entry.
  private void onEventLogEntry(int timestamp, int eventId, String message) {
    listener.onEventLogReceived(new ReaderEventLogger.FirmwareEventLog(timestamp, eventId, message));
  }
}
