// Stand-in for the reader's native library (SWIG-generated enum CrCommsRate): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrCommsRate {
  CR_COMMS_RATE_UNKNOWN,
  CR_COMMS_RATE_LOW,
  CR_COMMS_RATE_HIGH;

  public final int swigValue() {
    return ordinal();
  }

  public static CrCommsRate swigToEnum(int swigValue) {
    CrCommsRate[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrCommsRate.class + " with value " + swigValue);
  }
}
