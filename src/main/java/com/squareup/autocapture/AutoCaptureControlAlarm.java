package com.squareup.autocapture;

/** The alarm that captures an authorized payment even while the app sleeps. */
public interface AutoCaptureControlAlarm {
  AutoCaptureControlAlarm REAL_AUTO_CAPTURE_CONTROL_ALARM = new AutoCaptureControlAlarm() {
  };
}
