// Stand-in for the reader's native library (SWIG-generated enum CrSecureSessionUxHint): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * Values follow declaration order here, not any explicit C values.
 */
public enum CrSecureSessionUxHint {
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY;

  public final int swigValue() {
    return ordinal();
  }

  public static CrSecureSessionUxHint swigToEnum(int swigValue) {
    CrSecureSessionUxHint[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrSecureSessionUxHint.class + " with value " + swigValue);
  }
}
