package com.squareup.wavpool.swipe;

/** Records the headset jack's input for the audio reader. */
public interface Recorder {
  /** Where recording stands; each change is posted to the bus. */
  enum State {
    /** No input sample rate is known yet. */
    SAMPLE_RATE_UNSET,
    STOPPED,
    /** Recording, with data coming in. */
    READY,
    /** The microphone gives no data, e.g. another app holds it. */
    BLOCKED,
    /** No data because no reader (no headset with a microphone) is plugged in. */
    BLOCKED_NO_READER,
    /** The audio is routed away from the headset jack's microphone. */
    MISROUTED_AUDIO
  }

  void start();

  void stop();

  State getRecordingState();
}
