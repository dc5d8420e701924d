// Stand-in for the reader's native library (SWIG-generated enum CrTamperStatus): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrTamperStatus {
  CR_TAMPER_STATUS_TAMPERED,
  CR_TAMPER_STATUS_NORMAL;

  public final int swigValue() {
    return ordinal();
  }

  public static CrTamperStatus swigToEnum(int swigValue) {
    CrTamperStatus[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrTamperStatus.class + " with value " + swigValue);
  }
}
