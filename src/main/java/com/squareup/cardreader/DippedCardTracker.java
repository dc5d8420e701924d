package com.squareup.cardreader;

import javax.inject.Inject;

/**
 * Knows when a chip card left in a reader blocks a new payment: a smart reader keeps the dipped
 * card for the payment it was inserted for, so a card still present once no payment runs must be
 * removed and inserted again.
 */
public class DippedCardTracker {
  private final CardReaderHub cardReaderHub;

  @Inject public DippedCardTracker(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  public boolean mustReinsertDippedCard() {
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = reader.getCardReaderInfo();
      if (info.isCardPresenceRequired() && info.isCardPresent() && !info.isInPayment()) {
        return true;
      }
    }
    return false;
  }
}
