// Stand-in for the reader's native library (SWIG passthrough of its timer API): no reader connects,
// so the library never starts a timer.
package com.squareup.cardreader.lcr;

public class TimerNativePassthrough implements TimerNativeInterface {
  @Override public SWIGTYPE_p_crs_timer_api_t timer_initialize(Object timerApi) {
    return new SWIGTYPE_p_crs_timer_api_t(0);
  }

  @Override public void timer_expired(long timerId) {
  }
}
