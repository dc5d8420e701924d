// Stand-in for the reader's native library (SWIG-generated enum CrsTmnMessage): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * SWIG values here are ordinals 0 to 21, so reordering constants changes them; other values make
 * swigToEnum throw.
 */
public enum CrsTmnMessage {
  TMN_MSG_CANCEL,
  TMN_MSG_COMMON_ERROR,
  TMN_MSG_COMPLETE_NORMAL_CHECK_BAL,
  TMN_MSG_COMPLETE_NORMAL_SETTLE,
  TMN_MSG_DIFFERENT_CARD,
  TMN_MSG_EXCEEDED_LIMIT_AMOUNT,
  TMN_MSG_EXPIRED_CARD,
  TMN_MSG_INSUFFICIENT_BALANCE,
  TMN_MSG_INVALID_CARD,
  TMN_MSG_LOCKED_MOBILE_SERVICE,
  TMN_MSG_MIRYO_RESULT_FAILURE,
  TMN_MSG_MIRYO_RESULT_SUCCESS,
  TMN_MSG_MIRYO_RESULT_UNKNOWN,
  TMN_MSG_ONLINE_PROCESSING,
  TMN_MSG_POLLING_TIMEOUT,
  TMN_MSG_PROCESSING_TRANSACTION,
  TMN_MSG_READ_ERROR,
  TMN_MSG_RETAP_WAITING,
  TMN_MSG_SEVERAL_SUICA_CARD,
  TMN_MSG_UNKNOWN_ERROR,
  TMN_MSG_WAITING,
  TMN_MSG_WRITE_ERROR;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsTmnMessage swigToEnum(int swigValue) {
    CrsTmnMessage[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsTmnMessage.class + " with value " + swigValue);
  }
}
