package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import java.nio.ByteBuffer;

/** Takes the samples recorded from the headset jack and listens in them for a reader. */
public interface SampleProcessor {
  /** {@code sampleCount} 16-bit samples from the start of {@code samples}. */
  void feedSamples(ByteBuffer samples, int sampleCount);

  /** Which kind of older audio reader the samples come from. */
  void setLegacyReaderType(SignalFound.ReaderType readerType);
}
