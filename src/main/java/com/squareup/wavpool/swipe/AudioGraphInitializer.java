package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderPauseAndResumer;

/**
 * Hooks the audio reader's audio to the reader graph: built, its audio starts and stops with the
 * graph's resume and pause; torn down, the audio stops for good.
 */
public class AudioGraphInitializer implements CardReaderFactory.CardReaderGraphInitializer {
  private final CardReaderPauseAndResumer cardReaderPauseAndResumer;
  private final AudioStartAndStopper audioStartAndStopper;

  public AudioGraphInitializer(CardReaderPauseAndResumer cardReaderPauseAndResumer,
      AudioStartAndStopper audioStartAndStopper) {
    this.cardReaderPauseAndResumer = cardReaderPauseAndResumer;
    this.audioStartAndStopper = audioStartAndStopper;
  }

  @Override public void initialize() {
    cardReaderPauseAndResumer.addStartsAndStops(audioStartAndStopper);
  }

  @Override public void destroy() {
    cardReaderPauseAndResumer.removeStartsAndStops(audioStartAndStopper);
    audioStartAndStopper.onStop();
  }
}
