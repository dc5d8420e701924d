package com.squareup.cardreader;

/** A reader's battery report. */
public class CardReaderBatteryInfo {
  /** At or below this level the reader can't take a payment. */
  private static final int CRITICAL_PERCENTAGE = 5;

  public final int percentage;
  public final boolean isCharging;

  public CardReaderBatteryInfo(int percentage, boolean isCharging) {
    this.percentage = percentage;
    this.isCharging = isCharging;
  }

  public boolean isCriticallyLow() {
    return !isCharging && percentage <= CRITICAL_PERCENTAGE;
  }
}
