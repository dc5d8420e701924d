package com.squareup.cardreader;

import shadow.com.squareup.Card;

/** What the reader read off a card: brand, last four digits, holder name, which tracks it has. */
public class CardInfo {
  public final Card.Brand brand;
  public final String last4;
  public final String name;
  private final boolean track1Data;
  private final boolean track2Data;

  public CardInfo(Card.Brand brand, String last4, String name, boolean track1Data,
      boolean track2Data) {
    this.brand = brand;
    this.last4 = last4;
    this.name = name;
    this.track1Data = track1Data;
    this.track2Data = track2Data;
  }

  public boolean hasTrack1Data() {
    return track1Data;
  }

  public boolean hasTrack2Data() {
    return track2Data;
  }

  @Override public String toString() {
    // Only the brand and last four digits: nothing that identifies the card holder.
    return "CardInfo{" + brand + " " + last4 + "}";
  }
}
