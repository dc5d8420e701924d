// Stand-in for the reader's native library (SWIG-generated enum CrsTmnRequestType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrsTmnRequestType {
  TMN_REQUEST_CANCELLATION,
  TMN_REQUEST_CHECK_HISTORY,
  TMN_REQUEST_ONLINE_TEST,
  TMN_REQUEST_TRANSACTION;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsTmnRequestType swigToEnum(int swigValue) {
    CrsTmnRequestType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsTmnRequestType.class + " with value " + swigValue);
  }
}
