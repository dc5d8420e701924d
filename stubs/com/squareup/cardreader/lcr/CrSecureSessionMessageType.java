// Stand-in for the reader's native library (SWIG-generated enum CrSecureSessionMessageType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrSecureSessionMessageType {
  CR_SECURESESSION_FEATURE_MSG_TYPE_UNKNOWN;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureSessionMessageType swigToEnum(int swigValue) {
    CrSecureSessionMessageType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureSessionMessageType.class + " with value " + swigValue);
  }
}
