// Stand-in for the reader's native library (SWIG handle of native crs_timer_api_t): no reader connects.
package com.squareup.cardreader.lcr;

public class SWIGTYPE_p_crs_timer_api_t {
  private final long swigCPtr;

  public SWIGTYPE_p_crs_timer_api_t(long cPtr) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_crs_timer_api_t obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }
}
