package com.squareup.autocapture;

/** The timer after which an authorized payment is captured without the merchant. */
public interface AutoCaptureControlTimer {
  AutoCaptureControlTimer REAL = new AutoCaptureControlTimer() {
  };
}
