package com.squareup.squarewave;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.squarewave.gum.EventData;

/**
 * The audio backend's listener for carrier-detect events: a found signal goes on to the swipe
 * decoder ({@link OnCarrierDetectedListener}); the other events (restarts, signals too short or
 * too long) end there.
 */
public class EventDataForwarder implements EventDataListener {
  /** Hears of a signal found in the recording, which may be a swipe. */
  public interface OnCarrierDetectedListener {
    void onCarrierDetected(EventData eventData);
  }

  private final SwipeEventLogger logger;
  private volatile OnCarrierDetectedListener onCarrierDetectedListener;

  public EventDataForwarder(SwipeEventLogger logger) {
    this.logger = logger;
  }

  public void setOnCarrierDetectedListener(OnCarrierDetectedListener listener) {
    this.onCarrierDetectedListener = listener;
  }

  @Override public void onReceiveEventData(EventData eventData) {
    OnCarrierDetectedListener listener = onCarrierDetectedListener;
    if (listener != null && eventData.event == ReaderCarrierDetectEvent.Event.SIGNAL_FOUND) {
      listener.onCarrierDetected(eventData);
    }
  }
}
