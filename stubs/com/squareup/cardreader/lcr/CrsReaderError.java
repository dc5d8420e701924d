// Stand-in for the reader's native library (SWIG-generated enum CrsReaderError): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrsReaderError {
  CRS_READER_ERROR_NONE,
  CRS_READER_ERROR_UNKNOWN;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsReaderError swigToEnum(int swigValue) {
    CrsReaderError[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsReaderError.class + " with value " + swigValue);
  }
}
