package com.squareup.squarewave;

import com.squareup.squarewave.gum.SampleProcessor;
import java.nio.ByteBuffer;

/** Hands recorded samples on to the {@link SampleProcessor} that listens in them for a reader. */
public class SampleFeeder {
  private final SampleProcessor sampleProcessor;

  public SampleFeeder(SampleProcessor sampleProcessor) {
    this.sampleProcessor = sampleProcessor;
  }

  public void feed(ByteBuffer samples, int sampleCount) {
    sampleProcessor.feedSamples(samples, sampleCount);
  }
}
