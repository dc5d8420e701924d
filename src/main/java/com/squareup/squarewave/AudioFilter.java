package com.squareup.squarewave;

import java.nio.ByteBuffer;

/**
 * Takes recorded audio on its way to the swipe decoder: started with the sample rate before the
 * first samples, then fed, then finished when recording stops.
 */
public interface AudioFilter {
  void start(int sampleRate);

  /** Processes the first {@code length} bytes of {@code samples}: mono 16-bit PCM. */
  void process(ByteBuffer samples, int length);

  void finish();
}
