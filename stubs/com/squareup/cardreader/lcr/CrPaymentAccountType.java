// Stand-in for the reader's native library (SWIG-generated enum CrPaymentAccountType): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrPaymentAccountType {
  CR_PAYMENT_ACCOUNT_TYPE_DEFAULT,
  CR_PAYMENT_ACCOUNT_TYPE_SAVINGS,
  CR_PAYMENT_ACCOUNT_TYPE_CHEQUE,
  CR_PAYMENT_ACCOUNT_TYPE_CREDIT;

  public final int swigValue() {
    return ordinal();
  }

  public static CrPaymentAccountType swigToEnum(int swigValue) {
    CrPaymentAccountType[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrPaymentAccountType.class + " with value " + swigValue);
  }
}
