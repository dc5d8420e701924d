package com.squareup.analytics;

public enum RegisterErrorName {
  APPLICATION_NOT_RESPONDING,
  FLIPPER_INVALID_SAVED_TICKET;

  /** The event's value as the stream shows it: the words of the name, lower case. */
  public final String value;

  RegisterErrorName() {
    this.value = name().toLowerCase(java.util.Locale.US).replace('_', ' ');
  }
}
