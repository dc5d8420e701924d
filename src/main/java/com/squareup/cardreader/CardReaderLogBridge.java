package com.squareup.cardreader;

import com.squareup.cardreader.lcr.LogNativeInterface;

/** Switches the reader library's own logging. */
public interface CardReaderLogBridge {
  void setLoggingEnabled(Boolean enabled);

  /** Passes the switch to the native library; null counts as off. */
  class CardReaderNativeLogBridge implements CardReaderLogBridge {
    private final LogNativeInterface logNative;

    public CardReaderNativeLogBridge(LogNativeInterface logNative) {
      this.logNative = logNative;
    }

    @Override public void setLoggingEnabled(Boolean enabled) {
      logNative.cr_log_set_enabled(Boolean.TRUE.equals(enabled));
    }
  }
}
