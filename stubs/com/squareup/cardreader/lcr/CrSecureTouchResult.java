// Stand-in for the reader's native library (SWIG-generated enum CrSecureTouchResult): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrSecureTouchResult {
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureTouchResult swigToEnum(int swigValue) {
    CrSecureTouchResult[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureTouchResult.class + " with value " + swigValue);
  }
}
