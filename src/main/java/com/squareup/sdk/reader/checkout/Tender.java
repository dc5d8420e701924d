package com.squareup.sdk.reader.checkout;

/** One tender of a checkout; its Type says how it was paid. */
public final class Tender {

  public enum Type {
    CARD,
    CASH,
    OTHER
  }

  private Tender() {
  }
}
