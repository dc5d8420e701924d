// Stand-in for the reader's native library (SWIG-generated enum CrSecureSessionResult): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrSecureSessionResult {
  CR_SECURESESSION_FEATURE_RESULT_SUCCESS,
  CR_SECURESESSION_FEATURE_RESULT_ERROR;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureSessionResult swigToEnum(int swigValue) {
    CrSecureSessionResult[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureSessionResult.class + " with value " + swigValue);
  }
}
