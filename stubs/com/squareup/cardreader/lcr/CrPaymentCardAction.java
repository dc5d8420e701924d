// Stand-in for the reader's native library (SWIG-generated enum CrPaymentCardAction): no reader connects.
package com.squareup.cardreader.lcr;

public enum CrPaymentCardAction {
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY,
  CR_PAYMENT_CARD_ACTION_INSERT,
  CR_PAYMENT_CARD_ACTION_INSERT_AGAIN,
  CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS,
  CR_PAYMENT_CARD_ACTION_REQUEST_TAP,
  CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN,
  CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME,
  CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL;

  public final int swigValue() {
    return ordinal();
  }

  public static CrPaymentCardAction swigToEnum(int swigValue) {
    CrPaymentCardAction[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrPaymentCardAction.class + " with value " + swigValue);
  }
}
