/*
 * Wraps one reader's native core dump handle. initialize creates the handle against the reader's
 * native pointer and hands this object to native code, whose callbacks reach the private methods
 * below and go on to the single listener. The four commands only start native requests, and their
 * answers arrive later through those callbacks: for example, checkForCoreDump leads to
 * onCoreDumpExists. After resetCoreDumpFeature releases the handle, initialize may be called
 * again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_coredump_t;
import javax.inject.Provider;

/** The reader's core dump: whether it has one, fetching it and erasing it. */
public class CoreDumpFeature {
  public interface CoreDumpFeatureListener {
    void onCoreDumpTriggered(boolean present);

    void onCoreDumpExists(boolean present);

    void onCoreDumpProgress(int bytesReceived, int bytesMax, int percent);

    void onCoreDumpReceived(byte[] metadata, byte[] data);

    void onCoreDumpErased();
  }

  private final Provider<CardReaderPointer> cardReader;
  private final CoredumpFeatureNativeInterface coredumpNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_coredump_t coredump;
  private CoreDumpFeatureListener listener;

  public CoreDumpFeature(Provider<CardReaderPointer> cardReader,
      CoredumpFeatureNativeInterface coredumpNative) {
    this.cardReader = cardReader;
    this.coredumpNative = coredumpNative;
  }

  public void initialize(CoreDumpFeatureListener listener) {
    // The already-initialized check runs first, so a second initialize throws even when its
    // listener is null.
    if (coredump != null) {
      throw new IllegalStateException("CoreDumpFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    // Passing this is what lets native code reach the callback methods below.
    coredump = coredumpNative.coredump_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetCoreDumpFeature() {
    if (coredump != null) {
      // Terminated before it is freed; clearing the field afterwards lets initialize run again.
      coredumpNative.cr_coredump_term(coredump);
      coredumpNative.cr_coredump_free(coredump);
      coredump = null;
      listener = null;
    }
  }

  public void triggerCoreDump() {
    coredumpNative.cr_coredump_trigger_dump(coredump);
  }

  public void checkForCoreDump() {
    coredumpNative.cr_coredump_get_info(coredump);
  }

  public void retrieveCoreDump() {
    coredumpNative.cr_coredump_get_data(coredump);
  }

  public void eraseCoreDump() {
    coredumpNative.cr_coredump_erase(coredump);
  }

  // Invoked from native code.

  private void onCoreDumpTriggered(boolean present) {
    listener.onCoreDumpTriggered(present);
  }

  private void onCoreDumpInfo(boolean present) {
    // The native info answer is reported as whether a dump exists.
    listener.onCoreDumpExists(present);
  }

  /**
   * The percent is computed in long because 100 times a received count of 30,000,000 bytes would
   * overflow an int.
   */
  private void onCoreDumpProgress(int bytesReceived, int bytesMax) {
    // For example 512 of 2048 bytes is 25 percent; an unknown size counts as 0 percent.
    int percent = bytesMax > 0 ? (int) (100L * bytesReceived / bytesMax) : 0;
    listener.onCoreDumpProgress(bytesReceived, bytesMax, percent);
  }

  private void onCoreDumpReceived(byte[] metadata, byte[] data) {
    listener.onCoreDumpReceived(metadata, data);
  }

  private void onCoreDumpErased() {
    listener.onCoreDumpErased();
  }
}
