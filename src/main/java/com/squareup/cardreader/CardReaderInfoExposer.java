package com.squareup.cardreader;

import com.squareup.squarewave.util.Handlers;

/**
 * Lets the transports outside this package record Bluetooth link values on a
 * {@link CardReaderInfo}. The info is read on the main thread, so it is written there too.
 */
public final class CardReaderInfoExposer {
  private CardReaderInfoExposer() {
  }

  public static void bleMtuUpdated(Handlers handlers, final CardReaderInfo cardReaderInfo,
      final int mtu) {
    handlers.executeOnMain(() -> cardReaderInfo.setBleMtu(mtu));
  }

  public static void bleConnectionIntervalUpdated(Handlers handlers,
      final CardReaderInfo cardReaderInfo, final int connectionInterval) {
    handlers.executeOnMain(() -> cardReaderInfo.setBleConnectionInterval(connectionInterval));
  }
}
