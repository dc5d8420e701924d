// Stand-in for the reader's native library (SWIG-generated enum CrPaymentStandardMessage): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrPaymentStandardMessage {
  CR_PAYMENT_STD_MSG_INSERT_CARD,
  CR_PAYMENT_STD_MSG_USE_CHIP_READER;

  public final int swigValue() {
    return ordinal();
  }

  public static CrPaymentStandardMessage swigToEnum(int swigValue) {
    CrPaymentStandardMessage[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrPaymentStandardMessage.class + " with value " + swigValue);
  }
}
