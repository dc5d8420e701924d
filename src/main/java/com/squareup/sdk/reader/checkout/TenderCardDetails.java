package com.squareup.sdk.reader.checkout;

/** The card side of a card tender; EntryMethod says how the card was read. */
public final class TenderCardDetails {

  public enum EntryMethod {
    MANUALLY_ENTERED,
    SWIPE,
    CHIP,
    CONTACTLESS
  }

  private TenderCardDetails() {
  }
}
