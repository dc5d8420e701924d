package com.squareup.util;

/** Stands between the tree and the platform's NFC adapter. */
public interface NfcAdapterShim {
  /** The shim over the device's real NFC adapter. */
  class RealNfcUtils implements NfcAdapterShim {
  }
}
