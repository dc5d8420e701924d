package com.squareup.cardreader;

import javax.inject.Inject;

/** Questions about the readers attached to the {@link CardReaderHub}, asked while taking a payment. */
public class CardReaderHubUtils {
  /** What the connected readers can take; "HAS_SS" means only readers with a secure session. */
  public enum ConnectedReaderCapabilities {
    SUPPORTS_SWIPE,
    SUPPORTS_DIP_AND_HAS_SS,
    SUPPORTS_TAP_AND_HAS_SS
  }

  private final CardReaderHub cardReaderHub;

  @Inject public CardReaderHubUtils(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  /** Whether a smart (chip and contactless) reader is already in a payment. */
  public boolean hasPaymentStartedOnContactlessReader() {
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = reader.getCardReaderInfo();
      if (info.isSmartReader() && info.isInPayment()) return true;
    }
    return false;
  }

  /**
   * Whether a smart reader can take a payment now: it has a secure session, its battery isn't
   * dead and it isn't updating its firmware.
   */
  public boolean isPaymentReadySmartReaderConnected() {
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = reader.getCardReaderInfo();
      if (info.isSmartReader() && info.hasSecureSession() && !info.isBatteryDead()
          && !info.isFirmwareUpdateInProgress()) {
        return true;
      }
    }
    return false;
  }
}
