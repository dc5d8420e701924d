// Stand-in for the reader's native library (SWIG-generated enum CrCardreaderType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrCardreaderType {
  CR_CARDREADER_READER_TYPE_UNKNOWN,
  CR_CARDREADER_READER_TYPE_R6,
  CR_CARDREADER_READER_TYPE_R12,
  CR_CARDREADER_READER_TYPE_X2,
  CR_CARDREADER_READER_TYPE_T2;

  public final int swigValue() {
    return ordinal();
  }

  public static CrCardreaderType swigToEnum(int swigValue) {
    CrCardreaderType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrCardreaderType.class + " with value " + swigValue);
  }
}
