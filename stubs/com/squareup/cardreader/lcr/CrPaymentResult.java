// Stand-in for the reader's native library (SWIG-generated enum CrPaymentResult): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrPaymentResult {
  CR_PAYMENT_RESULT_SUCCESS,
  CR_PAYMENT_RESULT_NOT_INITIALIZED;

  public final int swigValue() {
    return ordinal();
  }

  public static CrPaymentResult swigToEnum(int swigValue) {
    CrPaymentResult[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrPaymentResult.class + " with value " + swigValue);
  }
}
