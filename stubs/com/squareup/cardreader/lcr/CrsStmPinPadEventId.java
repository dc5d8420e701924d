// Stand-in for the reader's native library (SWIG-generated enum CrsStmPinPadEventId): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * Values follow declaration order, so BUTTON_0 through BUTTON_9 map to 0 through 9.
 */
public enum CrsStmPinPadEventId {
  CRS_STM_EVENT_BUTTON_0,
  CRS_STM_EVENT_BUTTON_1,
  CRS_STM_EVENT_BUTTON_2,
  CRS_STM_EVENT_BUTTON_3,
  CRS_STM_EVENT_BUTTON_4,
  CRS_STM_EVENT_BUTTON_5,
  CRS_STM_EVENT_BUTTON_6,
  CRS_STM_EVENT_BUTTON_7,
  CRS_STM_EVENT_BUTTON_8,
  CRS_STM_EVENT_BUTTON_9,
  CRS_STM_EVENT_BUTTON_DONE,
  CRS_STM_EVENT_BUTTON_CANCEL,
  CRS_STM_EVENT_BUTTON_CLEAR,
  CRS_STM_EVENT_BUTTON_BACKSPACE,
  CRS_STM_EVENT_BUTTON_ACCESSIBILITY,
  CRS_STM_EVENT_BUTTON_GENERIC_NUMBER,
  CRS_STM_EVENT_ACCESS_OUT_OF_BOUNDS,
  CRS_STM_EVENT_TOUCH_DOWN;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsStmPinPadEventId swigToEnum(int swigValue) {
    CrsStmPinPadEventId[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsStmPinPadEventId.class + " with value " + swigValue);
  }
}
