// Stand-in for the reader's native library (SWIG-generated enum CrSecureTouchPinTry): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * Values follow declaration order; reordering constants renumbers them.
 */
public enum CrSecureTouchPinTry {
  CR_SECURE_TOUCH_MODE_PIN_TRY_FINAL,
  CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST,
  CR_SECURE_TOUCH_MODE_PIN_TRY_NONE,
  CR_SECURE_TOUCH_MODE_PIN_TRY_RETRY;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureTouchPinTry swigToEnum(int swigValue) {
    CrSecureTouchPinTry[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureTouchPinTry.class + " with value " + swigValue);
  }
}
