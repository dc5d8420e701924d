package com.squareup.cardreader;

/**
 * The transport under the native reader session (audio jack, Bluetooth, built-in SPE).
 * {@link CardReaderFeature} creates the session through it.
 */
public interface LcrBackend {
  /** Creates the native session on this transport and returns its reader handle. */
  CardReaderPointer initialize(TimerApi.TimerConfig timerConfig,
      CardReaderFeature.CardReaderFeatureListener listener, CardReaderFeature features);

  void cardReaderInitialized();

  void resetBackend();

  void powerOnReader();

  void onResume();
}
