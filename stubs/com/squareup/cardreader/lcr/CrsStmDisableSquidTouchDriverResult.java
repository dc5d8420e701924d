// Stand-in for the reader's native library (SWIG struct crs_stm_disable_squid_touch_driver_result): no reader connects.
package com.squareup.cardreader.lcr;

/** The app's answer to the reader's request to turn the touch screen's own driver off. */
public class CrsStmDisableSquidTouchDriverResult {
  private short error_code;

  public short getError_code() {
    return error_code;
  }

  public void setError_code(short error_code) {
    this.error_code = error_code;
  }
}
