package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.CardReaderFeature;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.TimerApi;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;

/**
 * The transport to the device's built-in secure processor, reached over RPC: there is no link to
 * set up, so only the native session is created and told of the reader.
 */
public class SpeBackend implements LcrBackend {
  private final CardreaderNativeInterface cardreaderNative;
  private CardReaderPointer cardReader;

  public SpeBackend(CardreaderNativeInterface cardreaderNative) {
    this.cardreaderNative = cardreaderNative;
  }

  @Override public CardReaderPointer initialize(TimerApi.TimerConfig timerConfig,
      CardReaderFeature.CardReaderFeatureListener listener, CardReaderFeature features) {
    // One session at a time; resetBackend must run before initialize again.
    if (cardReader != null) {
      throw new IllegalStateException("SPE backend already exists!");
    }
    cardReader = new CardReaderPointer(
        cardreaderNative.cardreader_initialize_rpc(timerConfig.timer, features));
    return cardReader;
  }

  @Override public void cardReaderInitialized() {
    // The built-in reader is always attached.
    cardreaderNative.cr_cardreader_notify_reader_plugged(cardReader.getId());
  }

  @Override public void resetBackend() {
    cardReader = null;
  }

  @Override public void powerOnReader() {
    throw new IllegalStateException("Don't need to call powerOn on the built-in reader");
  }

  @Override public void onResume() {
  }
}
