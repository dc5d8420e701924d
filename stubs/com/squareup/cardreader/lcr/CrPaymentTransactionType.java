// Stand-in for the reader's native library (SWIG-generated enum CrPaymentTransactionType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrPaymentTransactionType {
  CR_PAYMENT_TRANSACTION_TYPE_PURCHASE,
  CR_PAYMENT_TRANSACTION_TYPE_REFUND;

  public final int swigValue() {
    return ordinal();
  }

  public static CrPaymentTransactionType swigToEnum(int swigValue) {
    CrPaymentTransactionType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrPaymentTransactionType.class + " with value " + swigValue);
  }
}
