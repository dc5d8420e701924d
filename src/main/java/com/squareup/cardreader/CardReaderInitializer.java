package com.squareup.cardreader;

import javax.inject.Inject;

/**
 * Brings up, and takes down, the session of a reader attached to this device: its secure session
 * and its pairing, through the reader's {@link CardReaderDispatch}.
 */
public class CardReaderInitializer {
  private final CardReaderDispatch cardReaderDispatch;

  @Inject public CardReaderInitializer(CardReaderDispatch cardReaderDispatch) {
    this.cardReaderDispatch = cardReaderDispatch;
  }

  public void reinitializeSecureSession() {
    cardReaderDispatch.reinitializeSecureSession();
  }

  public void forgetReader() {
    cardReaderDispatch.forgetReader();
  }
}
