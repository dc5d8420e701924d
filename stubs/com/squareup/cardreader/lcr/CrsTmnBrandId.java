// Stand-in for the reader's native library (SWIG-generated enum CrsTmnBrandId): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrsTmnBrandId {
  TMN_BRAND_ID_ID,
  TMN_BRAND_ID_QUICPAY,
  TMN_BRAND_ID_SUICA;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsTmnBrandId swigToEnum(int swigValue) {
    CrsTmnBrandId[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsTmnBrandId.class + " with value " + swigValue);
  }
}
