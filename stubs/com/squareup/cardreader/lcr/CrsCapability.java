// Stand-in for the reader's native library (SWIG-generated enum CrsCapability): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrsCapability {
  CRS_CAPABILITY_UNKNOWN;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsCapability swigToEnum(int swigValue) {
    CrsCapability[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsCapability.class + " with value " + swigValue);
  }
}
