// Stand-in for the reader's native library (SWIG-generated enum TmnTransactionResult): no reader connects.
package com.squareup.cardreader.lcr;

public enum TmnTransactionResult {
  TMN_RESULT_SUCCESS,
  TMN_RESULT_FAILURE;

  public final int swigValue() {
    return ordinal();
  }

  public static TmnTransactionResult swigToEnum(int swigValue) {
    TmnTransactionResult[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + TmnTransactionResult.class + " with value " + swigValue);
  }
}
