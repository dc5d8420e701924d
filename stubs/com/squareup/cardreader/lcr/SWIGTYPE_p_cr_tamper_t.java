// Stand-in for the reader's native library (SWIG handle of native cr_tamper_t): no reader connects.
package com.squareup.cardreader.lcr;

public class SWIGTYPE_p_cr_tamper_t {
  private final long swigCPtr;

  public SWIGTYPE_p_cr_tamper_t(long cPtr) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_cr_tamper_t obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }
}
