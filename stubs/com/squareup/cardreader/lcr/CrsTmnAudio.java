// Stand-in for the reader's native library (SWIG-generated enum CrsTmnAudio): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * Values follow declaration order here, not explicit C header values.
 */
public enum CrsTmnAudio {
  TMN_AUDIO_FAILURE,
  TMN_AUDIO_ID_SUCCESS,
  TMN_AUDIO_QP_SUCCESS,
  TMN_AUDIO_RE_TOUCH_LOOP,
  TMN_AUDIO_SUICA_SUCCESS,
  TMN_AUDIO_SUICA_SUCCESS_2;

  public final int swigValue() {
    return ordinal();
  }

  public static CrsTmnAudio swigToEnum(int swigValue) {
    CrsTmnAudio[] values = values();
    if (swigValue >= 0 && swigValue < values.length) {
      return values[swigValue];
    }
    throw new IllegalArgumentException("No enum " + CrsTmnAudio.class + " with value " + swigValue);
  }
}
