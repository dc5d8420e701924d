/*
 * Wraps one reader's native tamper handle. initialize creates it with this object as the callback
 * target, and the three request methods send through it. The native library reports back through
 * onTamperStatus and onTamperData, which forward to the one listener. Use comes after initialize
 * and before resetTamperFeature, which terminates and frees the handle.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_tamper_t;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import javax.inject.Provider;

/** The reader's tamper detection: its status, its tamper data, and clearing a flagged status. */
public class TamperFeature {
  /**
   * Status arrives converted to its enum, and tamper data is passed on as raw bytes.
   */
  public interface TamperListener {
    void onTamperStatusReceived(CrTamperStatus tamperStatus);

    void onTamperDataReceived(byte[] tamperData);
  }

  private final Provider<CardReaderPointer> cardReader;
  private final TamperFeatureNativeInterface tamperNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_tamper_t tamper;
  private TamperListener listener;

  public TamperFeature(Provider<CardReaderPointer> cardReader,
      TamperFeatureNativeInterface tamperNative) {
    this.cardReader = cardReader;
    this.tamperNative = tamperNative;
  }

  public void initialize(TamperListener listener) {
    // A second initialize without a reset in between throws.
    if (tamper != null) {
      throw new IllegalStateException("TamperFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    tamper = tamperNative.tamper_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetTamperFeature() {
    // Term before free, then the handle and listener are cleared so initialize can run again.
    if (tamper != null) {
      tamperNative.cr_tamper_term(tamper);
      tamperNative.cr_tamper_free(tamper);
      tamper = null;
      listener = null;
    }
  }

  public void requestTamperStatus() {
    tamperNative.cr_tamper_get_tamper_status(tamper);
  }

  public void requestTamperData() {
    tamperNative.cr_tamper_get_tamper_data(tamper);
  }

  /**
   * Clears a flagged status through the native reset tag request.
   */
  public void clearFlaggedStatus() {
    tamperNative.cr_tamper_reset_tag(tamper);
  }

  // Invoked from native code.

  private void onTamperStatus(int status) {
    listener.onTamperStatusReceived(CrTamperStatus.swigToEnum(status));
  }

  private void onTamperData(byte[] tamperData) {
    listener.onTamperDataReceived(tamperData);
  }
}
