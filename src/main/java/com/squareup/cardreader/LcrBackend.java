package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;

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

  /** The native transport API a backend sets up; the reader session is created on it. */
  class BackendSession {
    public final SWIGTYPE_p_cr_comms_backend_api_t api;

    public BackendSession(SWIGTYPE_p_cr_comms_backend_api_t api) {
      this.api = api;
    }
  }
}
