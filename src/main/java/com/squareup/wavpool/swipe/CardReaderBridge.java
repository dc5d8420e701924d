/*
 * Wraps two native card reader calls behind an interface. The nested native bridge passes each
 * argument straight through to a CardreaderNativeInterface and returns its result unchanged, so
 * any other implementation of the interface can stand in for it.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;

/** The calls {@link AudioBackend} makes into the native card reader core. */
public interface CardReaderBridge {
  /**
   * Returns a reader handle built from the given backend and timer handles; features is passed on
   * as an untyped Object.
   */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t api,
      SWIGTYPE_p_crs_timer_api_t timer, Object features);

  /**
   * Takes a handle of the type cardreader_initialize returns.
   */
  void cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  /** The bridge of the real reader: every call goes to the native interface. */
  class CardReaderNativeBridge implements CardReaderBridge {
    private final CardreaderNativeInterface nativeInterface;

    public CardReaderNativeBridge(CardreaderNativeInterface nativeInterface) {
      this.nativeInterface = nativeInterface;
    }

    @Override public SWIGTYPE_p_cr_cardreader_t cardreader_initialize(
        SWIGTYPE_p_cr_comms_backend_api_t api, SWIGTYPE_p_crs_timer_api_t timer,
        Object features) {
      // No argument is checked here, so a null reaches the native interface as given.
      return nativeInterface.cardreader_initialize(api, timer, features);
    }

    @Override public void cr_cardreader_notify_reader_plugged(
        SWIGTYPE_p_cr_cardreader_t cardreader) {
      nativeInterface.cr_cardreader_notify_reader_plugged(cardreader);
    }
  }
}
