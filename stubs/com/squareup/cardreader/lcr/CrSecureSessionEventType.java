// Stand-in for the reader's native library (SWIG-generated enum CrSecureSessionEventType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrSecureSessionEventType {
  CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureSessionEventType swigToEnum(int swigValue) {
    CrSecureSessionEventType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureSessionEventType.class + " with value " + swigValue);
  }
}
