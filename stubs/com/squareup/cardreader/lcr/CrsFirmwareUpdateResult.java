// Stand-in for the reader's native library (SWIG-generated enum CrsFirmwareUpdateResult): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrsFirmwareUpdateResult {
  CRS_FWUP_RESULT_SUCCESS,
  CRS_FWUP_RESULT_ERROR;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsFirmwareUpdateResult swigToEnum(int swigValue) {
    CrsFirmwareUpdateResult[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsFirmwareUpdateResult.class + " with value " + swigValue);
  }
}
