package com.squareup.cardreader;

/** A PIN pad event the app does not handle yet; it is only logged. */
public class UnhandledPinPadEvent extends Exception {
  public UnhandledPinPadEvent(String message) {
    super(message);
  }
}
