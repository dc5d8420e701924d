// Stand-in for the reader's native library (SWIG interface of its timer API): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * The native side of the timers the reader library asks Java for. The library calls the timer
 * object's startTimer/stopTimer; Java reports each expired timer back.
 */
public interface TimerNativeInterface {
  /** Registers {@code timerApi} as the library's timer provider and returns the timer handle. */
  SWIGTYPE_p_crs_timer_api_t timer_initialize(Object timerApi);

  /** Tells the library that the timer it started as {@code timerId} expired. */
  void timer_expired(long timerId);
}
