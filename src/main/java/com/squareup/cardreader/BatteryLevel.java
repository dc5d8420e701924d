package com.squareup.cardreader;

/** How full a reader's battery is, from its last battery report. */
public final class BatteryLevel {
  /** At or below this a reader that isn't charging warns of a low battery. */
  static final int LOW_PERCENTAGE = 20;

  private BatteryLevel() {
  }

  /**
   * Low but not yet dead: a dead battery ({@link CardReaderInfo#isBatteryDead()}) is its own
   * state. A reader that hasn't reported its battery isn't low.
   */
  public static boolean isBatteryLow(CardReaderInfo cardReaderInfo) {
    CardReaderBatteryInfo batteryInfo = cardReaderInfo.getBatteryInfo();
    return batteryInfo != null
        && !batteryInfo.isCharging
        && batteryInfo.percentage <= LOW_PERCENTAGE
        && !batteryInfo.isCriticallyLow();
  }
}
