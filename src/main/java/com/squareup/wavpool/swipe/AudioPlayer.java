package com.squareup.wavpool.swipe;

/** Sends the tones of the audio reader protocol out through the headset jack. */
public interface AudioPlayer {
  /** Drops queued tones and stops the one playing. */
  void reset();

  void enableTransmission();

  /** Queues samples for the reader; looped samples repeat until stopped. */
  void forwardToReader(boolean loop, short[] samples);

  /** Tells the native side that the tone it sent has finished playing. */
  void notifyTransmissionComplete();

  void stopSendingToReader();
}
