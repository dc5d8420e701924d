package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.CarrierDetectInfo;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;

/**
 * One carrier-detect event of the audio backend: what happened (a signal found, a restart, a
 * signal too short or too long...), the carrier detector's figures, and the signal found if any.
 */
public final class EventData {
  public final ReaderCarrierDetectEvent.Event event;
  public final CarrierDetectInfo carrierDetectInfo;
  public final SignalFound signalFound;

  public EventData(ReaderCarrierDetectEvent.Event event, CarrierDetectInfo carrierDetectInfo,
      SignalFound signalFound) {
    this.event = event;
    this.carrierDetectInfo = carrierDetectInfo;
    this.signalFound = signalFound;
  }

  /** The event as it is logged. */
  public ReaderCarrierDetectEvent toReaderCarrierDetectEvent() {
    return new ReaderCarrierDetectEvent(event, carrierDetectInfo, signalFound);
  }
}
