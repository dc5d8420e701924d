package com.squareup.cardreader;

/** How long one step of a reader payment took. */
public class PaymentTiming {
  public final String label;
  public final int deltaMS;

  public PaymentTiming(String label, int deltaMS) {
    this.label = label;
    this.deltaMS = deltaMS;
  }
}
