package com.squareup.cardreader;

/** Which native reader library this device runs. */
public enum NativeBinaries {
  /** No reader library (reader SDK on a hodor device). */
  NONE,
  /** The built-in reader of a Square device. */
  SQUID,
  /** External readers on a phone or tablet. */
  POS
}
